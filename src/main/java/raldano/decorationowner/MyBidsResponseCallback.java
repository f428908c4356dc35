/*
 * Handles the bids reply. An error shows its message in a long toast. A success replaces
 * AMyBids.bidList with the reply's "projects" array and refreshes the adapter.
 */
package raldano.decorationowner;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;
import android.widget.Toast;

import org.json.JSONObject;

class MyBidsResponseCallback implements RequestCallback {
	final AMyBids bids;
	MyBidsResponseCallback(AMyBids bids) {
		this.bids = bids;
	}
	@Override
	public void onError(int requestType, String errorMessage) {
		Toast.makeText(bids.getApplicationContext(), errorMessage,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(Object response) {
		JsonRecord rec = new JsonRecord((JSONObject) response);
		// A new list replaces the field rather than filling the old one. This works because
		// MyBidsAdapter reads bids.bidList on every call.
		bids.bidList = new JsonList(rec.getString("projects"));
		bids.adapter.notifyDataSetChanged();
	}
}
