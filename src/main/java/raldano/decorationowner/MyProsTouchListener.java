/*
 * Closes AMyPros on any touch of its view, returning false so the event is not consumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class MyProsTouchListener
  implements View.OnTouchListener
{
  final AMyPros activity;

  MyProsTouchListener(AMyPros activity)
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
