/*
 * Closes the detail activity as soon as any touch event reaches the view, and leaves the event
 * unconsumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class DetailFinishTouchListener implements View.OnTouchListener{
	final ATheyDetail activity;
	
	DetailFinishTouchListener(ATheyDetail parent){
		activity = parent;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event){
		activity.finish();
		return false;
	}
}
