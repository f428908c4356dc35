/*
 * Finishes the ALogin screen on any touch, returning false so the touch is not consumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class LoginFinishOnTouch implements View.OnTouchListener {
	final ALogin login;

	LoginFinishOnTouch(ALogin login) {
		this.login = login;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		login.finish();
		return false;
	}
}
