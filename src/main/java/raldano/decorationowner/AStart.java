/*
 * Start-up screen that records network availability and loads the shared data dictionary. With a
 * network, it sends a GET for the dictionary, handled by StartDataLoader. Without one, it goes
 * straight to the main screen. checkLogin logs in with credentials saved in preferences, or goes
 * to the main screen when no login id is stored.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.hx.json.JsonBuilder;
import android.hx.cache.PreferenceUtils;
import android.hx.net.NetworkState;
import android.os.Bundle;
import android.toast.widgets.BaseActivity;

import com.android.volley.Request;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class AStart extends BaseActivity { 
	DecorationApp app; 
	 
	final void checkLogin(){
		
		  String id=PreferenceUtils.getLoginId(this);
		  String password=PreferenceUtils.getPassword(this);
		  
		  // With no stored login id, no request is sent.
		  if(id==null){
			  goToMain(); 
		  }else{
			  	JsonBuilder builder=new JsonBuilder();
				builder.put("type", "0");
				builder.put("telNumber", id);  
				// The stored password is sent as it is, without the UrlUtil.encrypt step that
				// registration applies.
				builder.put("password", password);
				
				sendRequest(Request.Method.POST, "http://203.0.113.10/dp_api/api/v0.1/login", 
						builder.getJsonObject(), "login", false, new StartLoginCallback(this));
		  }
	} 
	
 
	final void goToMain() {
		Intent intent = new Intent(getApplicationContext(), FAMain.class);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so Back does not return to it.
		this.finish();
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_start);
		
		app=(DecorationApp) getApplication(); 
		if(NetworkState.isNetworkAvailable(this)){
			// The flag is stored on the application object, and other screens read it instead of
			// checking the network again.
			app.setNetworkAvailable(true);
			sendRequest(Request.Method.GET, "http://203.0.113.10/dp_api/api/v0.1/data_dictionary", 
					null, "data_dictionary", false, new StartDataLoader(this)); 
			
		}else{
			app.setNetworkAvailable(false);
			goToMain(); 
		}
			
	}

	 
}
