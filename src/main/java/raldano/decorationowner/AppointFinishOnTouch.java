/*
 * Finishes the AAppoint screen it was built with on any touch, returning false so the touch is not
 * consumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class AppointFinishOnTouch implements View.OnTouchListener {
	final AAppoint appoint;

	AppointFinishOnTouch(AAppoint appoint) {
		this.appoint = appoint;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		appoint.finish();
		return false;
	}

}
