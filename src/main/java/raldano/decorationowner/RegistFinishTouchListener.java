/*
 * Closes the registration activity on the first touch event that reaches the view, without
 * consuming that event.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

/**
 * 					<注册页触摸关闭监听器>

	<触摸时关闭注册页>
 */
class RegistFinishTouchListener implements View.OnTouchListener{
	final ARegist activity;
	
	RegistFinishTouchListener(ARegist parent){
		activity = parent;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event){
		activity.finish();
		return false;
	}
}
