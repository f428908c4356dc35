/*
 * Closes the ADesignPublish screen as soon as the view it is attached to is touched.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class DesignPublishFinishOnTouch implements View.OnTouchListener {
	final ADesignPublish publish;
	
	DesignPublishFinishOnTouch(ADesignPublish publish){
		this.publish = publish;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		publish.finish();
		// false leaves the touch unconsumed.
		return false;
	}

}
