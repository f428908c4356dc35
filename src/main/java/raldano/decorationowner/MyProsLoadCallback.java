/*
 * Loads the project list for AMyPros. Success swaps in the reply's "projects" array and refreshes
 * the adapter, and an error is shown in a ToastWindow with a duration argument of 2400.
 */
package raldano.decorationowner;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;
import android.toast.widgets.ToastWindow;

import org.json.JSONObject;

class MyProsLoadCallback
  implements RequestCallback
{
  final AMyPros activity;

  MyProsLoadCallback(AMyPros activity)
  {
    this.activity = activity;
  }

  @Override
  public void onError(int code, String error)
  {
    ToastWindow.makeText(this.activity.getApplicationContext(), -1, error, 2400).refresh();
  }

  @Override
  public void onSuccess(Object result)
  {
    JsonRecord record = new JsonRecord((JSONObject)result);
    // activity.list is replaced before the notify because the adapter reads it on each call.
    this.activity.list = new JsonList(record.getString("projects"));
    this.activity.adapter.notifyDataSetChanged();
  }
}
