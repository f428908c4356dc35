/*
 * Handles a pick from a popup of JSON records: the button shows the record's description, and the
 * button's id decides whether that position's "id" goes to layout, style or budget.
 */
package raldano.decorationowner;

import android.hx.json.JsonList;
import android.toast.widgets.ListPopupListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import raldano.decorowner.R;

class DesignDataPicker implements ListPopupListener {
	final ADesignPublish publish;
	final ListView listView;
	final Button button;
	final JsonList data;
	
	DesignDataPicker(ADesignPublish publish, ListView listView, Button button, JsonList data){
		this.publish = publish;
		this.listView = listView;
		this.button = button;
		this.data = data;
	}
	
	@Override
	public AdapterView getListView() {
		return listView;
	}

	@Override
	public void onItemPicked(View view, int position) {
		button.setText((data.getRecord(position)).getString("description"));
		// The id is read from the screen's dictionary for that button rather than from data, so
		// position 2 in data must also be position 2 in that dictionary. Any other button only
		// gets its label changed.
		switch (button.getId()) {
			case R.id._bt_layout:
				publish.layout = publish.layoutDict.getRecord(position).getString("id");
				break;
			case R.id._bt_designstyle:
				publish.style = publish.styleDict.getRecord(position).getString("id");
				break;
			case R.id._bt_designbudget:
				publish.budget = publish.priceDict.getRecord(position).getString("id");
				break;
			default:
				break;
		}
	}

}
