/*
 * Handles a designer search response for TheyFragment, in refresh or load-more mode as fixed at
 * construction. On success it stops the matching spinner and parses the "designers" array.
 * Load-more appends the array to designerData and designerCache, and refresh replaces both. On
 * failure it stops the spinner and shows the server message.
 */
package raldano.decorationowner;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;
import android.widget.Toast;

class DesignerSearchCallback implements RequestCallback {

	final TheyFragment owner;
	final boolean loadMore;

	DesignerSearchCallback(TheyFragment owner, boolean loadMore) {
		this.owner = owner;
		this.loadMore = loadMore;
	}

	@Override
	public void onResult(int state, JsonRecord result, String message) {
		// The spinner is stopped before parsing, so it stops even when the page turns out to be
		// empty.
		if (state == RESULT_SUCCESSFUL) {
			if (loadMore)
				owner.rightRefresh.setLoading(false);
			else
				owner.rightRefresh.setRefreshing(false);
			final JsonList designers = new JsonList(result.getString("designers"));
			if (loadMore) {
				if (designers.size() == 0) {
					Toast.makeText(owner.getActivity(), "到此为止了，已经没有更多数据了啦！",
							Toast.LENGTH_SHORT).show();
					// fetchDesigners has already advanced the index, so an empty page steps it
					// back; e.g. page 3 comes back empty, the index returns to 2, and the next
					// load-more asks for 3 again.
					TheyFragment.designerPageIndex--;
					return;
				}
				owner.designerData.addAll(designers);
				owner.designerCache.addAll(designers);
				owner.rightAdapter.notifyDataSetChanged();
			} else {
				owner.designerCache.clear();
				owner.designerCache.addAll(designers);
				// designerData becomes the new list object, while designerCache keeps its identity
				// and is refilled.
				owner.designerData = designers;
				owner.rightAdapter.notifyDataSetChanged();
			}
		} else if (state == RESULT_UNSUCCESSFUL) {
			if (loadMore) {
				owner.rightRefresh.setLoading(false);
				// A failed load-more steps the page index back so that the same page is requested
				// next time.
				TheyFragment.designerPageIndex--;
			} else {
				owner.rightRefresh.setRefreshing(false);
			}
			Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT).show();
		}
	}
}
