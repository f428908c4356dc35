/*
 * Finishes the AMyBids screen it was built with when the view is clicked.
 */
package raldano.decorationowner;

import android.view.View;

class MyBidsFinishOnClick implements View.OnClickListener {
	final AMyBids bids;
	MyBidsFinishOnClick(AMyBids bids) {
		this.bids = bids;
	}
	@Override
	public void onClick(View v) {
		bids.finish();
	}
}
