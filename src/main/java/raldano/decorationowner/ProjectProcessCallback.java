/*
 * Handles the project-process request for the process activity. A state of ERROR shows a toast
 * saying there is no progress information. Any other state stores the worker record, appends the
 * steps to the activity's list and sends message 1 to its handler. A failed request shows a fixed
 * apology toast.
 */
package raldano.decorationowner;

import android.widget.Toast;

import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;

import org.json.JSONObject;

class ProjectProcessCallback implements RequestCallback{
	final AProProcess	process;
	
	ProjectProcessCallback(AProProcess pProcess){
		process = pProcess;
	}
	
	@Override
	public void onError(int errorCode, String errorMessage){
		Toast.makeText(process.getApplicationContext(), "一个好消息，一个坏消息：好消息是我还在为您服务，坏消息是我正在解决您现在遇到的，无法查看自己项目的问题！", Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onSuccess(Object result){
		JsonRecord json = new JsonRecord((JSONObject)result);
		
		if(json.getString("state").equals("ERROR")){
			Toast.makeText(process.getApplicationContext(), "没有关于项目进度方面的信息！", Toast.LENGTH_LONG).show();
		}else{
			process.workerInfo = new JsonRecord(json.getString("worker"));
			process.list.addAllFromJson(json.getString("projectProcess"));
			process.handler.sendEmptyMessage(1);
		}
	}
}
