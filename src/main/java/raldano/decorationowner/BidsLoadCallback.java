/*
 * Loads the bid list for the detail screen. On success it swaps in the reply's "bids" array and
 * refreshes the adapter. On error it only shows a toast.
 */
package raldano.decorationowner;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;
import android.widget.Toast;

import org.json.JSONObject;

class BidsLoadCallback
  implements RequestCallback
{
  final AMyBidsDetail detail;

  BidsLoadCallback(AMyBidsDetail detail)
  {
    this.detail = detail;
  }

  @Override
  public void onError(int code, String error)
  {
    Toast.makeText(this.detail.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(Object result)
  {
    JsonRecord record = new JsonRecord((JSONObject)result);
    // The previous list is replaced whole, not merged, before the adapter is told to redraw.
    this.detail.bidList = new JsonList(record.getString("bids"));
    this.detail.bidAdapter.notifyDataSetChanged();
  }
}
