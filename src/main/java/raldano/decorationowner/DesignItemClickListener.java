/*
 * Opens ABidDetails for a tapped right-list row, passing that record as JSON text under "data" and
 * "design" under "type".
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DesignItemClickListener implements AdapterView.OnItemClickListener {
	
	DesignItemClickListener(BidFragment fragment) {
		this.fragment = fragment;
	}
	
	final BidFragment fragment;
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent toProjectDetail = new Intent(fragment.getActivity(), ABidDetails.class);
		// The position indexes rightShown, the list that DesignBidAdapter shows.
		toProjectDetail.putExtra("data", fragment.rightShown.getRecord(position).toString());
		toProjectDetail.putExtra("type", "design");
		fragment.startActivity(toProjectDetail);
	}
	
}
