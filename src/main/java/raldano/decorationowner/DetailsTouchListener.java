/*
 * Closes the case details screen on the first touch event of the view it is attached to. It
 * returns false, so the event is not consumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class DetailsTouchListener implements View.OnTouchListener
{
    final ACaseDetails owner;

    DetailsTouchListener(ACaseDetails owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        owner.finish();
        return false;
    }
}
