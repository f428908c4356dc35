/*
 * Application subclass holding process-wide session state that activities reach through
 * getApplication(): a JSON user record plus logged-in and network-availability flags. getValue and
 * putValue both go through userInfo, so setUserInfo has to run first or they throw
 * NullPointerException.
 */
package raldano;

import android.app.Application;
import android.hx.json.JsonRecord;
import android.widget.Toast;

import org.json.JSONException;

public class DecorationApp extends Application {
	private JsonRecord userInfo;
	private boolean loggedIn=false;
	private boolean networkAvailable=false;
	
	public String getValue(String key){
		return userInfo.getString(key);
	}
	
	public void setUserInfo(JsonRecord userInfo){
		this.userInfo=userInfo;
	}
	
	public void putValue(String key,String value){
		try {
			// Writes into the record's backing JSONObject in place; a JSONException is only
			// printed and the value is dropped.
			userInfo.getJsonObject().put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setLoggedIn(boolean loggedIn){
		this.loggedIn=loggedIn;
	}
	
	public boolean isLoggedIn(){
		return this.loggedIn;
	}
	
	public void setNetworkAvailable(boolean networkAvailable){
		this.networkAvailable=networkAvailable;
	}
	
	public boolean isNetworkAvailable(){
		return this.networkAvailable;
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		Toast.makeText(this, "app terminated", Toast.LENGTH_SHORT).show();
	}
}
