/*
 * Loads the project standards for the detail activity. The projectStandard array replaces
 * processList, and the header's process counter shows its size followed by a plus sign. The list
 * is redrawn only while the process tab is selected. Errors are shown as a long toast.
 */
package raldano.decorationowner;

import android.widget.TextView;
import android.widget.Toast;

import raldano.decorowner.R;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;

import org.json.JSONObject;

class ProjectStandardResponseListener implements RequestCallback{
	final ATheyDetail activity;
	
	ProjectStandardResponseListener(ATheyDetail parent){
		activity = parent;
	}
	
	@Override
	public void onError(int errorCode, String errorMessage){
		Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(Object result){
		JsonRecord json = new JsonRecord((JSONObject)result);
		
		activity.processList = new JsonList(json.getString("projectStandard"));
		
		((TextView)activity.headerView.findViewById(R.id._tv_process))
		.setText(activity.processList.size()+"+");
		
		if(activity.selectedTab == R.id._li_process){
			activity.processAdapter.notifyDataSetChanged();
			activity.listView.requestLayout();
		}
	}
}
