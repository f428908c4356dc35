/*
 * Closes the ADecorPublish screen on any touch of the view this is set on.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class DecorPublishFinishOnTouch implements View.OnTouchListener {

	final ADecorPublish publish;

	DecorPublishFinishOnTouch(ADecorPublish publish) {
		this.publish = publish;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		publish.finish();
		// false leaves the touch unconsumed.
		return false;
	}
}
