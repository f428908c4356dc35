/*
 * Supplies a popup list with one row per entry in the decor screen's decorTypeOptions array, each
 * row inflated from the shared popup item layout and showing that entry as text.
 */
package raldano.decorationowner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import raldano.decorowner.R;

/**
 * Lists decorTypeOptions. PublishDecorTypePicker stores the position picked here, so the order of this
 * array defines the stored values.
 */
class PublishDecorTypeAdapter extends BaseAdapter{
	final ADecorPublish publish;
	
	PublishDecorTypeAdapter(ADecorPublish publish){
		this.publish = publish;
	}
	
	@Override
	public int getCount() {
		return publish.decorTypeOptions.length;
	}

	@Override
	public Object getItem(int position) {
		return publish.decorTypeOptions[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as it is and only its text is reset below, so inflation happens
		// only when the list has no row to hand back.
		if(view == null)
			view = LayoutInflater.from(publish.getApplicationContext()).inflate(R.layout.il_popup_adapterview, null);
		TextView tv = (TextView)view.findViewById(R.id._tv);
		tv.setText(publish.decorTypeOptions[position]);
		return view;
	}

}
