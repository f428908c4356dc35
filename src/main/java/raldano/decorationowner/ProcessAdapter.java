/*
 * Lists the process stages of ATheyDetail. Each row shows a picture built from standardPic and a
 * label looked up in detail.standards by standardType. Rows are recycled through a
 * StandardViewHolder stored as the view tag.
 */
package raldano.decorationowner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.UrlUtil;

import raldano.decorowner.R;

class ProcessAdapter extends BaseAdapter
{
	/**
	 * Reassigned on each getView call, so outside getView it refers to the holder of the last row
	 * drawn.
	 */
	StandardViewHolder holder;

	final ATheyDetail detail;

	ProcessAdapter(ATheyDetail activity)
	{
		detail = activity;
	}

	@Override
	public int getCount()
	{
		return detail.processList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return detail.processList.getRecord(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// Inflated with a null parent, so the layout params of the row's root element are not
			// applied.
			convertView = LayoutInflater.from(detail.getApplicationContext()).inflate(R.layout.il_theydetail_process, null);

			holder = new StandardViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id._iv_);
			holder.text = (TextView) convertView.findViewById(R.id._tv_);

			convertView.setTag(holder);
		}
		// Read from the tag on both paths, so a recycled row uses its own holder rather than the
		// one from the previous call.
		holder = (StandardViewHolder) convertView.getTag();
		JsonRecord record = detail.processList.getRecord(position);
		ImageLoaderHolder.display("http://203.0.113.1/" + UrlUtil.encodePath(record.getString("standardPic")), holder.image, detail.getApplicationContext());
		holder.text.setText(detail.standards.get(record.getString("standardType")));

		return convertView;
	}

}
