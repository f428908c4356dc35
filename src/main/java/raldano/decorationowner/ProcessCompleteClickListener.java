/*
 * Handles the complete-project button in the process list by showing a yes/no popup. The answer is
 * handled by a ProcessEndConfirmListener.
 */
package raldano.decorationowner;

import android.view.View;
import android.view.ViewGroup;

import raldano.decorowner.R;

import android.toast.widgets.PopupHelper;

class ProcessCompleteClickListener implements View.OnClickListener{
	final ProjectProcessAdapter adapter;
	
	ProcessCompleteClickListener(ProjectProcessAdapter parent){
		adapter = parent;
	}
	
	@Override
	public void onClick(View view){
		ViewGroup contentLayout = (ViewGroup)(adapter.process.findViewById(android.R.id.content));
		// The first child of android.R.id.content is the activity's own layout, and it is used as
		// the popup's anchor view.
		View rootView = contentLayout.getChildAt(0);
		PopupHelper.showYesNoDialog(adapter.process.getApplicationContext(),rootView, 
				R.drawable.i_proprocess, "您确定想要了结此项目了？", new ProcessEndConfirmListener(this));
	}
}
