/*
 * Forwards load-more on the worker list to fetchWorkers(true), which advances the page index and
 * appends the results.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnLoadListener;

class WorkerLoadListener implements OnLoadListener {

	final TheyFragment owner;

	WorkerLoadListener(TheyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.fetchWorkers(true);
	}
}
