/*
 * Supplies a list view with one row per string in the design screen's designCycles array, each row
 * inflated from the shared popup item layout and showing that string in its text view.
 */
package raldano.decorationowner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import raldano.decorowner.R;

/**
 * Lists designCycles as plain strings. Count and items are read from the array on every call.
 */
class DesignArrayAdapter extends BaseAdapter{
	final ADesignPublish publish;
	
	DesignArrayAdapter(ADesignPublish publish){
		this.publish = publish;
	}
	
	@Override
	public int getCount() {
		return publish.designCycles.length;
	}

	@Override
	public Object getItem(int position) {
		return publish.designCycles[position];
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
		tv.setText(publish.designCycles[position]);
		return view;
	}

}
