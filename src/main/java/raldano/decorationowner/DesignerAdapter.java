/*
 * Binds the designer records in TheyFragment.designerData to list rows. Count and items are read
 * from the fragment's list on every call, so replacing designerData and calling
 * notifyDataSetChanged is enough to show new data. Each row keeps a PersonViewHolder in its tag,
 * so child views are looked up only once.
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
import android.widget.RatingBar;
import android.widget.TextView;

import raldano.decorowner.R;

class DesignerAdapter extends BaseAdapter {

	final TheyFragment owner;
	/**
	 * Reassigned from the row's tag on every getView call, so it carries nothing from one row to
	 * the next.
	 */
	PersonViewHolder holder;

	DesignerAdapter(TheyFragment owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.designerData.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.designerData.getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow a record when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the list has none to recycle; its views are looked up then
		// and kept in the tag.
		if (convertView == null) {
			holder = new PersonViewHolder();
			convertView = LayoutInflater.from(owner.getActivity()).inflate(
					R.layout.il_worker_or_designer, null);
			holder.nameView = (TextView) convertView.findViewById(R.id._tv_name);
			holder.tagView = (TextView) convertView.findViewById(R.id._tv_);
			holder.nativePlaceView = (TextView) convertView
					.findViewById(R.id._tv_nativeplace);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id._ra_credit);
			holder.picView = (ImageView) convertView.findViewById(R.id._iv);
			convertView.setTag(holder);
		}
		holder = (PersonViewHolder) convertView.getTag();
		final JsonRecord data = owner.designerData.getRecord(position);
		// A missing or JSON-null record returns the row untouched, so a recycled row keeps its
		// earlier contents.
		if (data == null || data.isNull())
			return convertView;
		final String name = data.getString("name");
		// An empty name falls back to a fixed placeholder text.
		if (StringUtils.isEmpty(name))
			holder.nameView.setText("没有名字？");
		else
			holder.nameView.setText(name);

		final String year = data.getString("designYear");
		// An empty design year shows as 0 between the fixed prefix and suffix; e.g. "5" shows the
		// prefix, 5 and the suffix.
		holder.tagView.setText("设计年限:"
				+ (StringUtils.isEmpty(year) ? "0" : year) + "年");
		final String place = data.getString("nativePlace");
		holder.nativePlaceView.setText(StringUtils.isEmpty(place) ? "" : place);
		// The picture URL is the server root plus the encoded headPic path; designers leave the
		// rating bar as it was.
		String imgurl = "http://203.0.113.10/" + UrlUtil.encodePath(data.getString("headPic"));
		ImageLoaderHolder.display(imgurl, holder.picView, owner.getActivity());
		return convertView;
	}

}
