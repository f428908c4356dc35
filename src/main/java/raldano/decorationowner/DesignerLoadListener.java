/*
 * Forwards load-more on the designer list to fetchDesigners(true), which advances the page index
 * and appends the results.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnLoadListener;

class DesignerLoadListener implements OnLoadListener {

	final TheyFragment owner;

	DesignerLoadListener(TheyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.fetchDesigners(true);
	}

}
