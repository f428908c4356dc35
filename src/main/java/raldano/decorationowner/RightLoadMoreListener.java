/*
 * Forwards the right layout's load-more event to BidFragment.loadDesignList with true.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnLoadListener;

class RightLoadMoreListener implements OnLoadListener {
	
	RightLoadMoreListener(BidFragment fragment) {
		this.fragment = fragment;
	}
	
	final BidFragment fragment;
	
	@Override
	public void onLoadMore() {
		fragment.loadDesignList(true);
	}
	
}
