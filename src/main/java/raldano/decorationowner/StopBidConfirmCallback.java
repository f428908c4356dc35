/*
 * Called on a confirmed stop, it invokes stopBid on the detail screen held by the click listener.
 */
package raldano.decorationowner;

import android.toast.widgets.YesCallback;

class StopBidConfirmCallback
  implements YesCallback
{
  final StopBidClickListener stopClickListener;

  StopBidConfirmCallback(StopBidClickListener stopClickListener)
  {
    this.stopClickListener = stopClickListener;
  }

  @Override
  public void onYes()
  {
    this.stopClickListener.detail.stopBid();
  }
}
