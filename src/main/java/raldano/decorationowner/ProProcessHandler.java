/*
 * Refreshes AProProcess when message 1 arrives. It redraws the list, shows a long toast when the
 * list is empty, and binds worker details when a usable record is present.
 */
package raldano.decorationowner;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ProProcessHandler extends Handler
{
  final AProProcess activity;

  ProProcessHandler(AProProcess activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      this.activity.adapter.notifyDataSetChanged();
      if (this.activity.list.size() == 0)
        Toast.makeText(this.activity.getApplicationContext(), "虽然不应该是工人偷懒的原因，但是没有工程进度呢，确是事实啊，嘿嘿......", Toast.LENGTH_LONG).show();
      // workerInfo must be set and must report not isNull before bindWorkerInfo is called.
      if ((this.activity.workerInfo != null) && (!this.activity.workerInfo.isNull()))
        this.activity.bindWorkerInfo();
      break;
    default:
      break;
    }
  }
}
