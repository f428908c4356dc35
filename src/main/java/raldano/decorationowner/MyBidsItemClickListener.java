/*
 * Opens AMyBidsDetail for a tapped row, passing that row's bid record as a JSON string in the
 * "data" extra.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyBidsItemClickListener implements AdapterView.OnItemClickListener {
	final AMyBids bids;
	MyBidsItemClickListener(AMyBids bids) {
		this.bids = bids;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(bids.getApplicationContext(),
				AMyBidsDetail.class);
		// position is used as the bidList index exactly as the list view reports it.
		intent.putExtra("data", bids.bidList.getRecord(position).toString());
		bids.startActivity(intent);
	}
}
