/*
 * Forwards pull-to-refresh on the worker list to fetchWorkers(false), which restarts at page 1 and
 * replaces the list.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnRefreshListener;

class WorkerRefreshListener implements OnRefreshListener {

	final TheyFragment owner;

	WorkerRefreshListener(TheyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.fetchWorkers(false);
	}
}
