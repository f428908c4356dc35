/*
 * Handles the reply to a left-list bid request. It first stops the spinner that matches the
 * request kind: the loading indicator for load-more, the refresh indicator otherwise. On success a
 * refresh replaces leftShown and refills leftAll, while a load-more appends to both. On failure
 * the message is shown.
 */
package raldano.decorationowner;

import android.widget.Toast;

class DecorBidCallback implements android.hx.net.request.RequestCallback {
	
	DecorBidCallback(BidFragment fragment, boolean loadMore) {
		this.fragment = fragment;
		this.loadMore = loadMore;
	}
	
	final BidFragment fragment;
	final boolean loadMore;
	
	@Override
	public void onResult(int status, android.hx.json.JsonRecord data, String message) {
		if (status == RESULT_SUCCESSFUL) {
			if (loadMore) {
				fragment.leftRefresh.setLoading(false);
			}
			else {
				fragment.leftRefresh.setRefreshing(false);
			}
			
			// The projectBids field holds the list as JSON text.
			android.hx.json.JsonList incoming = new android.hx.json.JsonList(data.getString("projectBids"));
			if (loadMore) {
				if (incoming.size() == 0) {
					Toast.makeText(fragment.getActivity(), "到此为止了，已经没有更多数据了啦！", Toast.LENGTH_SHORT).show();
					// An empty page steps the list's page counter back, so the next load-more asks
					// for the same page again.
					--BidFragment.decorPageIndex;
				}
				else {
					fragment.leftShown.addAll(incoming);
					fragment.leftAll.addAll(incoming);
				}
			}
			else {
				// leftShown becomes the incoming list itself, while leftAll keeps its own instance
				// and takes the same records.
				fragment.leftShown = incoming;
				fragment.leftAll.clear();
				fragment.leftAll.addAll(incoming);
			}
			fragment.leftAdapter.notifyDataSetChanged();
		}
		else if (status == RESULT_UNSUCCESSFUL) {
			if (loadMore) {
				fragment.leftRefresh.setLoading(false);
				// A failed load-more also steps the page counter back, so the next attempt asks
				// for the same page.
				--BidFragment.decorPageIndex;
			}
			else {
				fragment.leftRefresh.setRefreshing(false);
			}
			Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
		}
	}
	
}
