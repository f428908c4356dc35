/*
 * Binds BidFragment's left list, one il_bid row per record of leftShown. Each row shows the title
 * and layout, a type label and a budget label looked up in the fragment's maps, and the layout
 * image. Count and items are read straight from leftShown, so a callback that replaces that list
 * is picked up at the next notifyDataSetChanged.
 */
package raldano.decorationowner;

import android.hx.net.StringUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import raldano.decorowner.R;

class DecorBidAdapter extends BaseAdapter {
	
	DecorBidAdapter(BidFragment fragment) {
		this.fragment = fragment;
	}
	
	final BidFragment fragment;
	ProjectBidViewHolder holder;
	
	@Override
	public int getCount() {
		return fragment.leftShown.size();
	}
	
	@Override
	public Object getItem(int position) {
		return fragment.leftShown.getRecord(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ProjectBidViewHolder();
			// New rows are inflated with the application context, and their child views are found
			// once and kept in the holder tag.
			convertView = LayoutInflater.from(fragment.getActivity().getApplicationContext()).inflate(R.layout.il_bid, null);
			holder.titleView = (TextView) convertView.findViewById(R.id._tv_projecttitle);
			holder.typeView = (TextView) convertView.findViewById(R.id._tv_projecttype);
			holder.layoutView = (TextView) convertView.findViewById(R.id._tv_layout);
			holder.budgetView = (TextView) convertView.findViewById(R.id._tv_budget);
			holder.imageView = (ImageView) convertView.findViewById(R.id._iv);
			convertView.setTag(holder);
		}
		holder = (ProjectBidViewHolder) convertView.getTag();
		android.hx.json.JsonRecord record = fragment.leftShown.getRecord(position);
		// A missing record returns the row view and skips the rest of the binding.
		if (record == null) {
			return convertView;
		}
		holder.titleView.setText(record.getString("projectTitle"));
		holder.layoutView.setText(record.getString("layout"));
		String type, budget;
		try {
			type = record.getString("projectType");
			// An empty type code clears the label instead of looking it up in typeMap.
			if (StringUtils.isEmpty(type)) {
				holder.typeView.setText("");
			}
			else {
				holder.typeView.setText(fragment.typeMap.get(type));
			}
			
			budget = record.getString("budget");

			// The budget code from the record is used as the key into budgetMap.
			holder.budgetView.setText(fragment.budgetMap.get(budget));
			
		}
		catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		
		// The image path is appended to the fixed host after UrlUtil.encodePath.
		android.hx.net.ImageLoaderHolder.display("http://203.0.113.1/" + android.hx.net.UrlUtil.encodePath(record.getString("layoutPic")), holder.imageView, fragment.getActivity());
		
		return convertView;
	}
	
}
