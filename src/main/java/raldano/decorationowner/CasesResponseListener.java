/*
 * Receives the case list for the detail activity. The server's cases array replaces the activity's
 * caseList. The list view is refreshed only if the cases tab is the one selected. Request errors
 * are shown as a long toast.
 */
package raldano.decorationowner;

import android.widget.Toast;

import raldano.decorowner.R;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;

import org.json.JSONObject;

class CasesResponseListener implements RequestCallback{
	
final ATheyDetail activity;
	
	CasesResponseListener(ATheyDetail parent){
		activity = parent;
	}
	
	@Override
	public void onError(int errorCode, String errorMessage){
		Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(Object result){
		JsonRecord json = new JsonRecord((JSONObject)result);
		
		activity.caseList = new JsonList(json.getString("cases"));
		if(activity.selectedTab == R.id._li_cases){
			activity.caseAdapter.notifyDataSetChanged();
			activity.listView.requestLayout();
		}
	}
}
