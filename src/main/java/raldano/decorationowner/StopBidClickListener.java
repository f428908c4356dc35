package raldano.decorationowner;

import android.toast.widgets.PopupHelper;
import android.view.View;
import android.view.ViewGroup;

import raldano.decorowner.R;

class StopBidClickListener
  implements View.OnClickListener
{
  final AMyBidsDetail detail;

  StopBidClickListener(AMyBidsDetail detail)
  {
    this.detail = detail;
  }

  @Override
  public void onClick(View view)
  {
    // The first child of the content view anchors the confirmation popup, and a yes
    // answer leads to stopBid.
    PopupHelper.showYesNoDialog(this.detail.getApplicationContext(), ((ViewGroup)this.detail.findViewById(android.R.id.content)).getChildAt(0), R.drawable.i_proprocess, "您确定要停止此招标？", new StopBidConfirmCallback(this));
  }
}
