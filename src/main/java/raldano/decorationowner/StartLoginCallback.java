/*
 * Finishes the startup login attempt, and the start activity moves to the main screen in every
 * case. On status OK the app is marked logged in and given the returned user info. On a request
 * error it is marked logged out.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;

import org.json.JSONObject;

class StartLoginCallback implements RequestCallback{
	final AStart activity;

	StartLoginCallback(AStart parent) {
		activity = parent;
	}
	
	@Override
	public void onError(int errorCode, String errorMessage){
		// 将登录状态设为假
		activity.app.setLoggedIn(false);
		activity.goToMain();
	}

	@Override
	public void onSuccess(Object result){		
		JsonRecord json = new JsonRecord((JSONObject)result);
		
		if(json.getString("status").equals("OK")){
			// 将登录状态设为真
			activity.app.setLoggedIn(true);
			// 将它的个人信息置入到基本信息中
			activity.app.setUserInfo(json);
		}
		
		activity.goToMain();
	}
}
