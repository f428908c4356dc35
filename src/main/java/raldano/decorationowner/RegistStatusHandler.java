/*
 * Updates the verification-code button on the registration screen according to the message code.
 * Code 0 ends counting and offers a resend. Code 1 restores the plain request label. Code 2 ends
 * counting and disables the button with the invalid background.
 */
package raldano.decorationowner;

import android.os.Handler;
import android.os.Message;

import raldano.decorowner.R;

/**
 * 					 <注册页操作Handler类>

	<根据消息类型更新验证码按钮的状态>

 */
class RegistStatusHandler extends Handler{
	final ARegist activity;
	
	RegistStatusHandler(ARegist parent){
		activity = parent;
	}
	
	@Override
	public void handleMessage(Message msg){
		switch(msg.what){
			// 验证码可以点击重发验证码
			case 0:
				activity.counting = false;
				
				activity.verifyText.setClickable(true);
				activity.verifyText.setText(R.string.reverify);
				activity.verifyText.setBackgroundResource(R.color._bg_validated);	
				break;
				
			// Case 1 leaves the counting flag unchanged.
			case 1:
				activity.verifyText.setClickable(true);
				activity.verifyText.setText(R.string.verify);
				activity.verifyText.setBackgroundResource(R.color._bg_validated);
				break;
				
			case 2:
				activity.counting = false;
				
				activity.verifyText.setClickable(false);
				activity.verifyText.setText(R.string.verify);
				activity.verifyText.setBackgroundResource(R.color._bg_invalidate);
				break;
		}
	}
}
