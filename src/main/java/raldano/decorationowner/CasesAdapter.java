/*
 * Feeds the detail activity's case list to a ListView. Each row is inflated once, and its child
 * views are cached in a holder kept as the view's tag. On every bind the row is refilled from the
 * case record at that position. Tapping the row image hands the position back to the activity so
 * it can load that case.
 */
package raldano.decorationowner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import raldano.decorowner.R;

import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.UrlUtil;

class CasesAdapter extends BaseAdapter{
	final ATheyDetail detail;
	/**
	 * This field is shared and overwritten on every getView call, so only the holder just read
	 * from the current row's tag is valid for that row.
	 */
	CaseViewHolder holder;
	
	CasesAdapter(ATheyDetail parent){
		detail = parent;
	}
	
	@Override
	public int getCount() {
		// The count is read from the activity's caseList each time, so replacing that list and
		// notifying the adapter is enough to show new cases.
		return detail.caseList.size();
	}
	
	@Override
	public Object getItem(int position){
		return detail.caseList.getRecord(position);
	}
	
	@Override
	public long getItemId(int position){
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		if(convertView == null){				
			convertView = LayoutInflater.from(detail.getApplicationContext()).inflate(R.layout.il_theydetail_cases, null);
			holder = new CaseViewHolder();
			holder.image = (ImageView)convertView.findViewById(R.id._iv_layout);
			holder.picNum = (TextView)convertView.findViewById(R.id._tv_pic_num);
			holder.apartment = (TextView)convertView.findViewById(R.id._tv_apartment);
			holder.area = (TextView)convertView.findViewById(R.id._tv_area);
			holder.layout = (TextView)convertView.findViewById(R.id._tv_layout);
			holder.createDate = (TextView)convertView.findViewById(R.id._tv_createdate);
			holder.budget = (TextView)convertView.findViewById(R.id._tv_budget);
			holder.address = (TextView)convertView.findViewById(R.id._tv_address);
			holder.style = (TextView)convertView.findViewById(R.id._tv_style);
			holder.browseNum = (TextView)convertView.findViewById(R.id._tv_browsenum);
			holder.likeNum = (TextView)convertView.findViewById(R.id._tv_likenum);
			holder.likeIcon = (ImageView)convertView.findViewById(R.id._iv_like);
			
			convertView.setTag(holder);
		}
		
		// The holder is read from the tag in both branches, so recycled rows reuse their cached
		// child views.
		holder = (CaseViewHolder)convertView.getTag();
		
		JsonRecord json = detail.caseList.getRecord(position);
		
		// The stored picture path is URL-encoded and appended to the server base address.
		String imageUrl = "http://203.0.113.10/" + UrlUtil.encodePath(json.getString("defaultPic"));
		ImageLoaderHolder.display(imageUrl, holder.image, detail.getApplicationContext());
		// A new listener is created on every bind so the image opens this position, replacing the
		// listener left from the row's earlier item.
		holder.image.setOnTouchListener(new CaseTouchListener(this, position));
		
		holder.picNum.setText(json.getString("subCaseCount"));
		holder.apartment.setText(json.getString("apartment"));
		// Area gets a square-metre sign and the total gets the 万 (ten thousand) unit, both
		// appended as text to the values as received.
		holder.area.setText(json.getString("area")+"㎡");
		holder.layout.setText(json.getString("layout"));
		holder.createDate.setText(json.getString("createDate"));
		holder.budget.setText(json.getString("total")+"万");
		holder.address.setText(json.getString("address"));
		holder.style.setText(json.getString("style"));
		holder.browseNum.setText(json.getString("browseNum"));
		holder.likeNum.setText(json.getString("likeNum"));
		
		return convertView;
	}
}
