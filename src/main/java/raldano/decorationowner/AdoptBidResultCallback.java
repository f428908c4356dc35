/*
 * Turns the server's reply to an adopt request into a message for the detail screen's handler: 64
 * on success, or 65 with error text otherwise.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;
import android.os.Message;

import org.json.JSONObject;

class AdoptBidResultCallback
  implements RequestCallback
{
  final AMyBidsDetail detail;

  AdoptBidResultCallback(AMyBidsDetail detail)
  {
    this.detail = detail;
  }

  @Override
  public void onError(int code, String error)
  {
    Message message = Message.obtain();
    message.what = 65;
    message.obj = error;
    this.detail.handler.sendMessage(message);
  }

  @Override
  public void onSuccess(Object result)
  {
    JsonRecord record = new JsonRecord((JSONObject)result);
    // A reply that arrives without status "OK" is reported like a transport error, reusing code 65
    // with the server's message as obj.
    if (record.getString("status").equals("OK"))
    {
      this.detail.handler.sendEmptyMessage(64);
      return;
    }
    Message message = Message.obtain();
    message.what = 65;
    message.obj = record.getString("message");
    this.detail.handler.sendMessage(message);
  }
}
