/*
 * Handles the reply to a right-list bid request, mirroring DecorBidCallback with rightShown,
 * rightAll and designPageIndex. It stops the matching spinner first, then on success replaces or
 * appends the records and refreshes the adapter; on failure it shows the message.
 */
package raldano.decorationowner;

import android.widget.Toast;

class DesignBidCallback implements android.hx.net.request.RequestCallback {
	
	DesignBidCallback(BidFragment fragment, boolean loadMore) {
		this.fragment = fragment;
		this.loadMore = loadMore;
	}
	
	final BidFragment fragment;
	final boolean loadMore;
	
	@Override
	public void onResult(int status, android.hx.json.JsonRecord record, String message) {
		if (status == RESULT_SUCCESSFUL) {
			if (loadMore) {
				fragment.rightRefresh.setLoading(false);
			}
			else {
				fragment.rightRefresh.setRefreshing(false);
			}
			
			android.hx.json.JsonList list = new android.hx.json.JsonList(record.getString("projectBids"));
			if (loadMore) {
				if (list.size() == 0) {
					Toast.makeText(fragment.getActivity(), "到此为止了，已经没有更多数据了啦！", Toast.LENGTH_SHORT).show();
					// An empty page steps the counter back so the next load-more asks for the same
					// page.
					--BidFragment.designPageIndex;
				}
				else {
					fragment.rightShown.addAll(list);
					fragment.rightAll.addAll(list);
				}
			}
			else {
				// rightShown becomes the incoming list itself, while rightAll keeps its own
				// instance.
				fragment.rightShown = list;
				fragment.rightAll.clear();
				fragment.rightAll.addAll(list);
			}
			fragment.rightAdapter.notifyDataSetChanged();
		}
		else if (status == RESULT_UNSUCCESSFUL) {
			if (loadMore) {
				fragment.rightRefresh.setLoading(false);
				--BidFragment.designPageIndex;
			}
			else {
				fragment.rightRefresh.setRefreshing(false);
			}
			Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
		}
	}
	
}
