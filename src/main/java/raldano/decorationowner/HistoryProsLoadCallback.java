/*
 * Loads the project list for AMyHistoryPros. Success replaces activity.list with the reply's
 * "projects" array and refreshes the adapter, and failure shows the error in a long toast.
 */
package raldano.decorationowner;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;
import android.widget.Toast;

import org.json.JSONObject;

class HistoryProsLoadCallback
  implements RequestCallback
{
  final AMyHistoryPros activity;

  HistoryProsLoadCallback(AMyHistoryPros activity)
  {
    this.activity = activity;
  }

  @Override
  public void onError(int code, String error)
  {
    Toast.makeText(this.activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onSuccess(Object result)
  {
    JsonRecord record = new JsonRecord((JSONObject)result);
    // The list is replaced before notifyDataSetChanged, so the adapter, which reads activity.list
    // directly, sees the new rows.
    this.activity.list = new JsonList(record.getString("projects"));
    this.activity.adapter.notifyDataSetChanged();
  }
}
