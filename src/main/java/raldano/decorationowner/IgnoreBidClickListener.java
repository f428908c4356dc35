/*
 * Asks the user to confirm ignoring a bid. Only a yes answer calls ignoreBid with this row's
 * position, through IgnoreBidConfirmCallback.
 */
package raldano.decorationowner;

import android.toast.widgets.PopupHelper;
import android.view.View;

class IgnoreBidClickListener
  implements View.OnClickListener
{
  final BidsAdapter adapter;
  final int position;

  IgnoreBidClickListener(BidsAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    // The dialog is anchored to the detail screen's headerView.
    PopupHelper.showYesNoDialog(this.adapter.detail.getApplicationContext(), this.adapter.detail.headerView, -1, "忽略竞标？", new IgnoreBidConfirmCallback(this));
  }
}
