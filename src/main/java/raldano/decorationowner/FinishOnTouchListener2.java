package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class FinishOnTouchListener2 implements View.OnTouchListener {

	final ADecorPublish publish;

	FinishOnTouchListener2(ADecorPublish publish) {
		this.publish = publish;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		publish.finish();
		return false;
	}
}
