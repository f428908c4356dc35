/*
 * Loads the comment list for the detail activity. The commentList array replaces creditList, and
 * the header's credit counter shows the count followed by a plus sign. The list is redrawn only
 * while the comments tab is selected. Errors are shown as a long toast.
 */
package raldano.decorationowner;

import android.widget.TextView;
import android.widget.Toast;

import raldano.decorowner.R;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;

import org.json.JSONObject;

class CommentsResponseListener implements RequestCallback{
final ATheyDetail activity;
	
	CommentsResponseListener(ATheyDetail parent){
		activity = parent;
	}
	
	@Override
	public void onError(int errorCode, String errorMessage){
		Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(Object result){
		JsonRecord json = new JsonRecord((JSONObject)result);
		
		// The list is replaced, not added to, so a repeated response does not duplicate comments.
		// For example, 12 records make the header read 12+.
		activity.creditList = new JsonList(json.getString("commentList"));
		
		((TextView)activity.headerView.findViewById(R.id._tv_credit))
		.setText(activity.creditList.size()+"+");
		// 如果获取到时候是在这个视图, 就改动listView
		
		if(activity.selectedTab == R.id._li_credit){
			activity.creditAdapter.notifyDataSetChanged();
			activity.listView.requestLayout();
		}
	}
}
