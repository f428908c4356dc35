/*
 * Shows a JSON list in a popup, one row per record. Each row's text is the record's "description"
 * field, and the screen is used only for its application context when rows are inflated.
 */
package raldano.decorationowner;

import android.hx.json.JsonList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import raldano.decorowner.R;

class DesignDataAdapter extends BaseAdapter{
	final ADesignPublish publish;
	final JsonList data;
	
	DesignDataAdapter(ADesignPublish publish, JsonList data){
		this.publish = publish;
		this.data = data;
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if(view == null)
			view = LayoutInflater.from(publish.getApplicationContext()).inflate(R.layout.il_popup_adapterview, null);
		TextView tv = (TextView)view.findViewById(R.id._tv);
		// getItem returns the whole record, but the row shows only this one field; a record
		// without "description" gets whatever getString returns for a missing key.
		tv.setText(data.getRecord(position).getString("description"));
		return view;
	}

}
