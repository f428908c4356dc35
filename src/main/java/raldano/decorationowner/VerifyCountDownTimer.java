/*
 * Drives the verification-code countdown. On finish it sends message 0 so the handler offers a
 * resend.
 */
package raldano.decorationowner;

import android.os.CountDownTimer;

/**
 * 					 <验证码计时器线程>

	<在此处, 是为了当验证码失效到时, 知道该将按钮改到"重发验证码">
  
 */
class VerifyCountDownTimer extends CountDownTimer{
	final ARegist activity;
	
	VerifyCountDownTimer(ARegist parent, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval);
		activity = parent;
	}
	
	@Override
	public void onFinish(){
		activity.handler.sendEmptyMessage(0);
	}
	
	@Override
	public void onTick(long millisUntilFinished){
		if(activity.counting){
			// While counting is on, each tick shows the whole seconds left. Integer division
			// truncates, so 59500 ms left shows 59.
			activity.verifyText.setText(String.valueOf(millisUntilFinished / 1000));
		}
	}
}
