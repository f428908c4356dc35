/*
 * Closes AProProcess on any touch of its view. Returning false leaves the event unconsumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class ProProcessTouchListener
  implements View.OnTouchListener
{
  final AProProcess activity;

  ProProcessTouchListener(AProProcess activity)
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
