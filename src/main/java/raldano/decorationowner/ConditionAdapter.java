/*
 * Supplies the condition grid's cells, one per record of the options list it is given, each
 * showing that record's "description". setItems only swaps the list, so the caller must call
 * notifyDataSetChanged afterwards.
 */
package raldano.decorationowner;

import android.hx.json.JsonList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import raldano.decorowner.R;

public class ConditionAdapter extends BaseAdapter {
	
	public ConditionAdapter(BidFragment fragment) {
		this.fragment = fragment;
	}
	
	final BidFragment fragment;
	JsonList items = new JsonList();
	/**
	 * A single holder field is shared and reassigned on each getView call.
	 */
	ProjectBidViewHolder holder;
	
	public void setItems(JsonList list) {
		items = list;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.getRecord(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ProjectBidViewHolder();
			// New cells are inflated and their holder stored as the tag; recycled cells reuse the
			// holder from their tag.
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.ig_layout_conditions, null);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.conditions_ig_bt);
			convertView.setTag(holder);
		}
		holder = (ProjectBidViewHolder) convertView.getTag();
		holder.descriptionView.setText(items.getRecord(position).getString("description"));
		
		return convertView;
	}
	
}
