/*
 * Forwards the right layout's pull-to-refresh to BidFragment.loadDesignList with false, the
 * refresh path.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnRefreshListener;

class RightRefreshListener implements OnRefreshListener {
	
	RightRefreshListener(BidFragment fragment) {
		this.fragment = fragment;
	}
	
	final BidFragment fragment;
	
	@Override
	public void onRefresh() {
		fragment.loadDesignList(false);
	}
	
}
