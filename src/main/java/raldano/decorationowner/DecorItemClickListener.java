/*
 * Opens ABidDetails for a tapped left-list row, passing that record as JSON text under "data" and
 * "decor" under "type".
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DecorItemClickListener implements AdapterView.OnItemClickListener {
	
	DecorItemClickListener(BidFragment fragment) {
		this.fragment = fragment;
	}
	
	final BidFragment fragment;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent toProjectDetail = new Intent(fragment.getActivity(), ABidDetails.class);
		// The position indexes leftShown, the same list that DecorBidAdapter shows.
		toProjectDetail.putExtra("data", fragment.leftShown.getRecord(position).toString());
		toProjectDetail.putExtra("type", "decor");
		fragment.startActivity(toProjectDetail);
	}
	
}
