/*
 * Binds BidFragment's right list, one il_bid row per record of rightShown. Each row shows the
 * title and layout, a style label from styleMap, a price label from priceMap, and the layout
 * image. Count and items are read straight from rightShown, so a replaced list is picked up at the
 * next notifyDataSetChanged.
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

class DesignBidAdapter extends BaseAdapter {
	
	DesignBidAdapter(BidFragment fragment) {
		this.fragment = fragment;
	}
	
	final BidFragment fragment;
	ProjectBidViewHolder holder;
	
	@Override
	public int getCount() {
		return fragment.rightShown.size();
	}
	
	@Override
	public Object getItem(int position) {
		return fragment.rightShown.getRecord(position);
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
		android.hx.json.JsonRecord record = fragment.rightShown.getRecord(position);
		// With no record at this position, the row view is returned and nothing is bound.
		if (record == null) {
			return convertView;
		}
		holder.titleView.setText(record.getString("projectTitle"));
		holder.layoutView.setText(record.getString("layout"));
		String type, budget;
		try {
			type = record.getString("style");
			// An empty style code clears the label instead of looking it up in styleMap.
			if (StringUtils.isEmpty(type)) {
				holder.typeView.setText("");
			}
			else {
				holder.typeView.setText(fragment.styleMap.get(type));
			}
			
			budget = record.getString("budget");

			// The record's budget code is used as the key into priceMap.
			holder.budgetView.setText(fragment.priceMap.get(budget));
			
		}
		catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		// The layout image path is joined to the fixed host after encodePath.
		android.hx.net.ImageLoaderHolder.display("http://203.0.113.1/" + android.hx.net.UrlUtil.encodePath(record.getString("layoutPic")), holder.imageView, fragment.getActivity());
		
		return convertView;
	}
	
}
