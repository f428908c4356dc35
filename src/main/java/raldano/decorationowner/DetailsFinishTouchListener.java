/*
 * Closes the ABidDetails activity on the first touch event that reaches the view, and leaves the
 * event unconsumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class DetailsFinishTouchListener implements View.OnTouchListener{
	final ABidDetails activity;
	
	DetailsFinishTouchListener(ABidDetails parent){
		activity = parent;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event){
		activity.finish();
		return false;
	}
}
