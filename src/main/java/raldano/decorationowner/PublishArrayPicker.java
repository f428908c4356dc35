/*
 * Handles a pick from a popup list of duration options: the chosen string is stored in the decor
 * screen's circle field and shown on the button.
 */
package raldano.decorationowner;

import android.toast.widgets.ListPopupListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

class PublishArrayPicker implements ListPopupListener {
	final ADecorPublish publish;
	final ListView listView;
	final Button button;
	
	PublishArrayPicker(ADecorPublish publish, ListView listView, Button button){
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
		// position indexes durationOptions directly, so the popup must list that array in its own
		// order, as PublishArrayAdapter does.
		publish.circle = publish.durationOptions[position];
		button.setText(publish.circle);
	}

}
