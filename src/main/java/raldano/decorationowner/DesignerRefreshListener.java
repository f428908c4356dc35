/*
 * Forwards pull-to-refresh on the designer list to fetchDesigners(false), which restarts at page 1
 * and replaces the list.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnRefreshListener;

class DesignerRefreshListener implements OnRefreshListener {

	final TheyFragment owner;

	DesignerRefreshListener(TheyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.fetchDesigners(false);
	}
}
