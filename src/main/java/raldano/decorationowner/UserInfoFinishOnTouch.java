/*
 * Finishes AUserInfo on the first touch event it receives, returning false so the event is not
 * consumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class UserInfoFinishOnTouch implements View.OnTouchListener
{

	final AUserInfo activity;

	UserInfoFinishOnTouch(AUserInfo a)
	{
		activity = a;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e)
	{

		activity.finish();
		return false;
	}

}
