/*
 * Posts the result of a stop request to the detail screen's handler: 16 on success, or 17 with the
 * error text on failure.
 */
package raldano.decorationowner;

import android.toast.widgets.RequestCallback;
import android.os.Message;

class StopBidCallback
  implements RequestCallback
{
  final AMyBidsDetail detail;

  StopBidCallback(AMyBidsDetail detail)
  {
    this.detail = detail;
  }

  @Override
  public void onError(int code, String error)
  {
    Message message = Message.obtain();
    message.what = 17;
    message.obj = error;
    this.detail.handler.sendMessage(message);
  }

  @Override
  public void onSuccess(Object result)
  {
    // The reply body is not checked, so any success callback counts as stopped.
    this.detail.handler.sendEmptyMessage(16);
  }
}
