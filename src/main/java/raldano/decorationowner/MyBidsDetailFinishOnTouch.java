/*
 * Finishes the AMyBidsDetail screen it holds on any touch, returning false so the touch is not
 * consumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class MyBidsDetailFinishOnTouch implements View.OnTouchListener {
	final AMyBidsDetail detail;
	MyBidsDetailFinishOnTouch(AMyBidsDetail detail) {
		this.detail = detail;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		detail.finish();
		return false;
	}
}
