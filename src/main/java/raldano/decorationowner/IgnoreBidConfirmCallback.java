/*
 * Runs on a confirmed ignore and hands the stored row position to the detail screen's ignoreBid.
 */
package raldano.decorationowner;

import android.toast.widgets.YesCallback;

class IgnoreBidConfirmCallback
  implements YesCallback
{
  final IgnoreBidClickListener clickListener;

  IgnoreBidConfirmCallback(IgnoreBidClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public void onYes()
  {
    this.clickListener.adapter.detail.ignoreBid(this.clickListener.position);
  }
}
