/*
 * Turns the result codes posted by the stop, ignore and adopt callbacks into UI changes on the
 * detail screen. Codes 16 and 64 show a toast and then close the screen, 32 removes a bid row, and
 * 17, 33 and 65 show the error text carried in obj.
 */
package raldano.decorationowner;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MyBidsDetailHandler extends Handler
{
  final AMyBidsDetail detail;

  MyBidsDetailHandler(AMyBidsDetail detail)
  {
    this.detail = detail;
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what)
    {
    case 16:
      Toast.makeText(this.detail.getApplicationContext(), "停止了招标！", Toast.LENGTH_SHORT).show();
      // The screen closes 2000 ms after the toast, and the main thread runs on meanwhile.
      postDelayed(new Runnable() { public void run() { detail.finish(); } }, 2000L);
      break;
    case 17:
      // obj holds the error string from StopBidCallback and is appended after the fixed prefix.
      Toast.makeText(this.detail.getApplicationContext(), "停止招标失败！\n" + message.obj.toString(), Toast.LENGTH_SHORT).show();
      break;
    case 32:
      // The row is removed only after the server accepted the ignore. Every later row then shifts
      // down one position.
      int position = ((Integer)message.obj).intValue();
      this.detail.bidList.removeAt(position);
      this.detail.bidAdapter.notifyDataSetChanged();
      break;
    case 33:
      Toast.makeText(this.detail.getApplicationContext(), "忽略招标失败！\n" + message.obj.toString(), Toast.LENGTH_SHORT).show();
      break;
    case 64:
      Toast.makeText(this.detail.getApplicationContext(), "您采用了此招标！", Toast.LENGTH_SHORT).show();
      postDelayed(new Runnable() { public void run() { detail.finish(); } }, 2000L);
      break;
    case 65:
      Toast.makeText(this.detail.getApplicationContext(), "采用招标失败！\n" + message.obj.toString(), Toast.LENGTH_SHORT).show();
      break;
    default:
      break;
    }
  }
}
