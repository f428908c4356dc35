/*
 * Handles a worker search response for TheyFragment, in refresh or load-more mode as fixed at
 * construction. On success it stops the matching spinner and parses the "workers" array. Load-more
 * appends the array to workerData and workerCache, and refresh replaces both. On failure it stops
 * the spinner and shows the server message.
 */
package raldano.decorationowner;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;
import android.widget.Toast;

class WorkerSearchCallback implements RequestCallback {

	final TheyFragment owner;
	final boolean loadMore;

	WorkerSearchCallback(TheyFragment owner, boolean loadMore) {
		this.owner = owner;
		this.loadMore = loadMore;
	}

	@Override
	public void onResult(int state, JsonRecord result, String message) {
		// The spinner is stopped before parsing, so it stops even when the page is empty.
		if (state == RESULT_SUCCESSFUL) {
			if (loadMore)
				owner.leftRefresh.setLoading(false);
			else
				owner.leftRefresh.setRefreshing(false);

			final JsonList workers = new JsonList(result.getString("workers"));
			if (loadMore) {
				if (workers.size() == 0) {
					Toast.makeText(owner.getActivity(), "到此为止了，已经没有更多数据了啦！",
							Toast.LENGTH_SHORT).show();
					// fetchWorkers has already advanced the index, so an empty page steps it back;
					// e.g. page 4 comes back empty, the index returns to 3, and the next load-more
					// asks for 4 again.
					TheyFragment.workerPageIndex--;
					return;
				}
				owner.workerData.addAll(workers);
				owner.workerCache.addAll(workers);
				owner.leftAdapter.notifyDataSetChanged();
			} else {
				owner.workerCache.clear();
				owner.workerCache.addAll(workers);
				// workerData becomes the new list object, while workerCache keeps its identity and
				// is refilled.
				owner.workerData = workers;
				owner.leftAdapter.notifyDataSetChanged();
			}
		} else if (state == RESULT_UNSUCCESSFUL) {
			if (loadMore) {
				owner.leftRefresh.setLoading(false);
				// A failed load-more steps the page index back so that the same page is requested
				// next time.
				TheyFragment.workerPageIndex--;
			} else {
				owner.leftRefresh.setRefreshing(false);
			}
			Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT).show();
		}
	}
}
