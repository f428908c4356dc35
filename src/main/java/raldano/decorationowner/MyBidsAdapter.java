/*
 * Lists the records of AMyBids.bidList, one row per record. It reads the list through the activity
 * on every call, so a replaced list appears on the next refresh. Each row shows a picture, title,
 * layout and area, then picks one of two kind labels by whether "kind" is "0". It looks up the
 * type and budget text in the activity's maps or packageTypes array.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.StringUtils;
import android.hx.net.UrlUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import raldano.decorowner.R;

class MyBidsAdapter extends BaseAdapter {
	final AMyBids bids;
	/**
	 * Shared across calls and reassigned from the row's tag on every getView, so it only ever
	 * points at the current row's views.
	 */
	MyBidsViewHolder holder;

	MyBidsAdapter(AMyBids bids) {
		this.bids = bids;
	}
	@Override
	public int getCount() {
		return bids.bidList.size();
	}
	@Override
	public Object getItem(int position) {
		return bids.bidList.getRecord(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its holder stored as the tag. A recycled row reuses the holder
		// it already carries.
		if (convertView == null) {
			holder = new MyBidsViewHolder();
			convertView = LayoutInflater.from(bids.getApplicationContext())
					.inflate(R.layout.il_mybids, null);
			holder.title = (TextView) convertView
					.findViewById(R.id._tv_projecttitle);
			holder.kind = (TextView) convertView
					.findViewById(R.id._tv_projectkind);
			holder.type = (TextView) convertView
					.findViewById(R.id._tv_projecttype);
			holder.layout = (TextView) convertView
					.findViewById(R.id._tv_layout);
			holder.area = (TextView) convertView.findViewById(R.id._tv_area);
			holder.budget = (TextView) convertView
					.findViewById(R.id._tv_budget);
			holder.image = (ImageView) convertView.findViewById(R.id._iv);
			convertView.setTag(holder);
		}
		holder = (MyBidsViewHolder) convertView.getTag();
		JsonRecord record = bids.bidList.getRecord(position);
		// A null record returns the row as is, so a recycled row keeps its old content.
		if (record == null) {
			return convertView;
		}
		ImageLoaderHolder.display(
				"http://203.0.113.10/"
						+ UrlUtil.encodePath(record.getString("layoutPic")),
				holder.image, bids.getApplicationContext());
		holder.title.setText(record.getString("projectTitle"));
		holder.layout.setText(record.getString("layout"));
		// Appends a square-metre sign, so "90" shows "90㎡".
		holder.area.setText(record.getString("area") + "㎡");
		// Kind "0" reads styleMap and designPriceMap. Any other kind reads packageTypes and
		// budgetMap.
		if (record.getString("kind").equals("0")) {
			holder.kind.setText("设计项目");
			try {
				String style = record.getString("style");
				// An empty code clears the field, so a recycled row does not keep stale text.
				if (StringUtils.isEmpty(style))
					holder.type.setText("");
				else
					holder.type.setText((CharSequence) bids.styleMap.get(style));
				String budget = record.getString("budget");
				if (StringUtils.isEmpty(budget))
					holder.budget.setText("");
				else
					holder.budget
							.setText((CharSequence) bids.designPriceMap.get(budget));
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		} else {
			holder.kind.setText("装修项目");
			try {
				// projectType is used as an index into packageTypes, so "2" shows packageTypes[2].
				// An out-of-range index is caught and printed, and the budget line after it is
				// then skipped.
				String projectType = record.getString("projectType");
				if (StringUtils.isEmpty(projectType))
					holder.type.setText("");
				else
					holder.type
							.setText(bids.packageTypes[Integer
									.parseInt(projectType)]);
				String budget = record.getString("budget");
				if (StringUtils.isEmpty(budget))
					holder.budget.setText("");
				else
					holder.budget.setText((CharSequence) bids.budgetMap.get(budget));
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}
}
