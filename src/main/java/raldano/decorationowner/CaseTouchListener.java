/*
 * Opens a case's detail when its list image is tapped but not when it is dragged. The y position
 * at touch-down is stored and compared with the y position when the finger lifts.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class CaseTouchListener implements View.OnTouchListener{
	final CasesAdapter adapter;
	final int position;
	
	float downY;
	
	CaseTouchListener(CasesAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public boolean onTouch(View view,MotionEvent event){
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// 只有未滑动时才打开案例详情
			if(!(Math.abs(downY - event.getY()) > 16.0F)){
				adapter.detail.loadCaseDetail(position);
			}
		}
		// Consuming ACTION_DOWN here is what makes the view deliver the later ACTION_UP to this
		// listener.
		return true;
	}
}
