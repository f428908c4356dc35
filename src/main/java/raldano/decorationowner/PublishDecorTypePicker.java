/*
 * Handles a pick from the decoration-type popup. getListView hands the popup its list.
 * onItemPicked writes the picked index into the publish screen's decorType and shows the matching
 * label on the button. So decorType always follows the order of decorTypeOptions.
 */
package raldano.decorationowner;

import android.toast.widgets.ListPopupListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

class PublishDecorTypePicker implements ListPopupListener {
	final ADecorPublish publish;
	final ListView listView;
	final Button button;
	
	PublishDecorTypePicker(ADecorPublish publish, ListView listView, Button button){
		this.publish = publish;
		this.listView = listView;
		this.button = button;
	}
	
	@Override
	public AdapterView getListView() {
		return listView;
	}

	@Override
	public void onItemPicked(View view, int position) {
		// Stores the index as text, so position 2 becomes "2". The button shows the option label.
		publish.decorType = ""+position;
		button.setText(publish.decorTypeOptions[position]);
	}

}
