/*
 * Handles a tap on a bid row's adopt button by asking the user to confirm before anything is sent.
 */
package raldano.decorationowner;

import android.toast.widgets.PopupHelper;
import android.view.View;

class AdoptBidClickListener
  implements View.OnClickListener
{
  final BidsAdapter adapter;
  final int position;

  AdoptBidClickListener(BidsAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    // Nothing is adopted here. Only a yes answer reaches adoptBid with the stored row position,
    // through AdoptBidConfirmCallback.
    PopupHelper.showYesNoDialog(this.adapter.detail.getApplicationContext(), this.adapter.detail.headerView, -1, "您确定你要采用此竞标？", new AdoptBidConfirmCallback(this));
  }
}
