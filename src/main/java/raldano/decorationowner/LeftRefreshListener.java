/*
 * Forwards the left layout's pull-to-refresh to BidFragment.loadBidList with false.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnRefreshListener;

class LeftRefreshListener implements OnRefreshListener {
	
	LeftRefreshListener(BidFragment fragment) {
		this.fragment = fragment;
	}
	
	final BidFragment fragment;
	
	@Override
	public void onRefresh() {
		fragment.loadBidList(false);
	}
	
}
