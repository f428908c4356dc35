/*
 * Runs after the user confirms adoption and passes the row position kept by the click listener to
 * the detail screen's adoptBid.
 */
package raldano.decorationowner;

import android.toast.widgets.YesCallback;

class AdoptBidConfirmCallback
  implements YesCallback
{
  final AdoptBidClickListener clickListener;

  AdoptBidConfirmCallback(AdoptBidClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public void onYes()
  {
    this.clickListener.adapter.detail.adoptBid(this.clickListener.position);
  }
}
