/*
 * Lets a logged-in user book the person shown. The click opens the appointment screen and passes
 * the detail record's userId as toUserId. A user who is not logged in only gets a short toast
 * saying so.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class AppointClickListener implements View.OnClickListener{
	final ATheyDetail activity;
	
	AppointClickListener(ATheyDetail parent){
		activity = parent;
	}
	
	@Override
	public void onClick(View view){
		if(activity.app.isLoggedIn()){
			Intent intent = new Intent(activity.getApplicationContext(),AAppoint.class);
			intent.putExtra("toUserId",activity.detailData.getString("userId"));
			activity.startActivity(intent);
		}else{
			Toast.makeText(activity.getApplicationContext(), "您还未登陆，不能预约！", Toast.LENGTH_SHORT).show();
		}
	}
}
