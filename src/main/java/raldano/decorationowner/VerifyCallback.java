/*
 * Handles the request for a verification code during registration. Status OK marks the code as
 * sent. Any other status, or a failed request, shows the message, cancels the countdown and sends
 * message 1 so the handler restores the request button.
 */
package raldano.decorationowner;

import android.widget.Toast;

import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;

/**
 * 					 <请求callback类>

	<对验证码的获取>
 */
class VerifyCallback implements RequestCallback{
	final ARegist activity;
	
	VerifyCallback(ARegist parent){
		activity = parent;
	}
	
	@Override
	public void onResult(int what, JsonRecord json, String errorMsg){
		if(what == RESULT_SUCCESSFUL){
			// 获取到的"status"，如果是"OK"，标记验证码已发送
			if (json.getString("status").equals("OK")) {
				activity.codeSent = true;
			// 如果不是"OK"，那么，toast出获取到的"message"，停止计时并还原按钮。
			} else {
				Toast.makeText(activity.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
				activity.countDownTimer.cancel();
				activity.handler.sendEmptyMessage(1);
			}
		} else if(what == RESULT_UNSUCCESSFUL) {
			Toast.makeText(activity.getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
			activity.handler.sendEmptyMessage(1);
			activity.countDownTimer.cancel();
		}
	}
}
