/*
 * Reports the outcome of an ignore request to the detail screen's handler. Code 32 carries the bid
 * position to remove, and code 33 carries error text.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;
import android.os.Message;

import org.json.JSONObject;

class IgnoreBidCallback
  implements RequestCallback
{
  final AMyBidsDetail detail;
  /**
   * The position of the ignored row is captured when the request is made and handed back to the
   * handler on success.
   */
  final int bidPosition;

  IgnoreBidCallback(AMyBidsDetail detail, int bidPosition)
  {
    this.detail = detail;
    this.bidPosition = bidPosition;
  }

  @Override
  public void onError(int code, String error)
  {
    Message message = Message.obtain();
    message.what = 33;
    message.obj = error;
    this.detail.handler.sendMessage(message);
  }

  @Override
  public void onSuccess(Object result)
  {
    JsonRecord record = new JsonRecord((JSONObject)result);
    Message message = Message.obtain();
    // A reply without status "OK" is reported as code 33, the same as a transport error.
    if (record.getString("status").equals("OK"))
    {
      message.what = 32;
      message.obj = Integer.valueOf(this.bidPosition);
    }
    else
    {
      message.what = 33;
      message.obj = record.getString("message");
    }
    this.detail.handler.sendMessage(message);
  }
}
