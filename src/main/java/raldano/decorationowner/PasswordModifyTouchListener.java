/*
 * Closes APasswordModify on any touch of the view it is attached to, and returns false so the
 * event is not consumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class PasswordModifyTouchListener
  implements View.OnTouchListener
{
  final APasswordModify activity;

  PasswordModifyTouchListener(APasswordModify activity)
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
