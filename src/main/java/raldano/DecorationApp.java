package raldano;

import android.app.Application;
import android.hx.json.JsonRecord;
import android.widget.Toast;

import org.json.JSONException;

public class DecorationApp extends Application {
	private JsonRecord dataStore;
	private boolean loggedIn=false;
	private boolean networkAvailable=false;
	
	public String getValue(String key){
		return dataStore.getString(key);
	}
	
	public void setDataStore(JsonRecord dataStore){
		this.dataStore=dataStore;
	}
	
	public void putValue(String key,String value){
		try {
			dataStore.getJsonObject().put(key, value);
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
