/*
 * Treats a touch as a tap on the case view. It records where the finger went down and, on release,
 * asks the owning ACaseDetails to load the case detail unless the finger moved too far vertically.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

/**
 * on touch without a vertical drag, load case detail
 * 
 */
class CaseDetailsTouchListener implements View.OnTouchListener {

	final ACaseDetails owner;
	float downY;

	CaseDetailsTouchListener(ACaseDetails owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// More than 16 pixels of vertical travel counts as a drag and does nothing; e.g. down
			// at 100 and up at 110 loads the detail, but up at 130 does not.
			if (Math.abs(downY - event.getY()) > 16F) {
			} else {
				owner.loadCaseDetail();
			}
			break;
		}
		// Returning true consumes every event, so the view's own touch handling never runs.
		return true;
	}
}
