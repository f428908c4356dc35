/*
 * Handles the registration request. On status OK it returns the phone number and password to the
 * calling screen under result code 129 and closes registration. Otherwise it shows the error and
 * makes the register button clickable again.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.widget.Toast;

import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;

import org.json.JSONObject;

/**
 * 					 <注册Callback实现类>

	<监听到结果后有所返回>
*/
class RegistResponseListener implements RequestCallback{
	final ARegist activity;
	final String telNumber;
	final String password;
	
	RegistResponseListener(ARegist parent, String number, String pass){
		activity = parent;
		telNumber = number;
		password = pass;
	}
	
	@Override
	public void onError(int errorCode, String errorMessage){
		Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
		// Clickability is restored here so the user can try again after a failed request.
		activity.registButton.setClickable(true);
	}
	
	@Override
	public void onSuccess(Object result){
		JsonRecord json = new JsonRecord((JSONObject)result);
		
		if(json.getString("status").equals("OK")){
			Intent intent = new Intent();
			intent.putExtra("telNumber", telNumber);
			intent.putExtra("password", password);
			// The result is set before finish so the calling screen receives the credentials.
			activity.setResult(129, intent);
			Toast.makeText(activity.getApplicationContext(), "注册成功！", Toast.LENGTH_SHORT).show();
			activity.finish();
		}else{
			activity.registButton.setClickable(true);
			
			Toast.makeText(activity.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
		}
	}
}
