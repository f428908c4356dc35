/*
 * Opens a gallery of a process step's pictures when the step's image is tapped rather than
 * dragged. The whole picture list is passed to the gallery as a JSON string extra.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.hx.json.JsonList;
import android.hx.pages.mgallery.AMGallery;
import android.view.MotionEvent;
import android.view.View;

class PicsTouchListener implements View.OnTouchListener{
	final ProjectProcessAdapter adapter;
	final JsonList pics;
	float downY;
	
	PicsTouchListener(ProjectProcessAdapter adapter, JsonList pics) {
		super();
		this.adapter = adapter;
		this.pics = pics;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// 只有未滑动时才打开图集
			if(!(Math.abs(downY - event.getY()) > 16.0F)){
				Intent intent = new Intent(adapter.process.getApplication(), AMGallery.class);
				intent.putExtra("pics", pics.toString());
				adapter.process.startActivity(intent);
			}
		}
		// Consuming ACTION_DOWN is what makes the view deliver ACTION_UP to this listener.
		return true;
	}
}
