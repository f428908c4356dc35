package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class PublishTouchFinisher implements View.OnTouchListener {
	final ADesignPublish publish;
	
	PublishTouchFinisher(ADesignPublish publish){
		this.publish = publish;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		publish.finish();
		return false;
	}

}
