/*
 * Closes AMyHistoryPros on any touch of the view it is attached to. Returning false leaves the
 * event unconsumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class HistoryProsTouchListener
  implements View.OnTouchListener
{
  final AMyHistoryPros activity;

  HistoryProsTouchListener(AMyHistoryPros activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    this.activity.finish();
    return false;
  }
}
