/*
 * When the end-project popup is confirmed, runs project completion on the process activity,
 * reached through the click listener and its adapter.
 */
package raldano.decorationowner;

import android.toast.widgets.YesCallback;

class ProcessEndConfirmListener implements YesCallback{
	final ProcessCompleteClickListener parent;
	
	ProcessEndConfirmListener(ProcessCompleteClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onYes(){
		parent.adapter.process.completeProject();
	}
}
