/*
 * Forwards the left layout's load-more event to BidFragment.loadBidList with true.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnLoadListener;

class LeftLoadMoreListener implements OnLoadListener {
	
	LeftLoadMoreListener(BidFragment fragment) {
		this.fragment = fragment;
	}
	
	final BidFragment fragment;
	
	@Override
	public void onLoadMore() {
		fragment.loadBidList(true);
	}
	
}
