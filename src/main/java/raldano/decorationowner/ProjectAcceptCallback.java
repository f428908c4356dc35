/*
 * Reports the result of the project acceptance request as a short toast. A request error shows its
 * message followed by an acceptance-failed line. A status of OK shows success, and any other
 * status shows the server's message.
 */
package raldano.decorationowner;

import android.widget.Toast;

import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;

import org.json.JSONObject;

/**
 * 	<项目验收请求的回调>
 */
class ProjectAcceptCallback implements RequestCallback{
	final AProProcess	process;
	
	ProjectAcceptCallback(AProProcess pProcess){
		process = pProcess;
	}
	
	@Override
	public void onError(int errorCode, String errorMessage){
		Toast.makeText(process.getApplicationContext(), errorMessage + "\n项目验收失败！", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onSuccess(Object result){
		JsonRecord json = new JsonRecord((JSONObject)result);
		
		if(json.getString("status").equals("OK")){
			Toast.makeText(process.getApplicationContext(), "项目验收成功！", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(process.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
		}
	}
}
