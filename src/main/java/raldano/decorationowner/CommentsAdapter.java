/*
 * Binds the detail activity's comment records, held in creditList, to list rows. Each row shows
 * the commenter's head picture, nickname, comment time and text. Rows are inflated once, and their
 * views are cached in a holder kept as the view's tag.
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

class CommentsAdapter extends BaseAdapter{
	final ATheyDetail detail;
	/**
	 * This field is overwritten on every getView call; the value read back from the row's tag is
	 * the one used for binding.
	 */
	CommentViewHolder holder;
	
	CommentsAdapter(ATheyDetail parent){
		detail = parent;
	}
	
	@Override
	public int getCount() {
		// The count follows creditList, which the comments callback replaces before it notifies
		// this adapter.
		return detail.creditList.size();
	}

	@Override
	public Object getItem(int position){
		return detail.creditList.getRecord(position);
	}
	
	@Override
	public long getItemId(int position){
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		if(convertView == null){
			convertView = LayoutInflater.from(detail.getApplicationContext()).inflate(R.layout.il_theydetail_comments, null);
			holder = new CommentViewHolder();
			holder.image = (ImageView)convertView.findViewById(R.id._iv_);
			holder.name = (TextView)convertView.findViewById(R.id._tv_nickname);
			holder.time = (TextView)convertView.findViewById(R.id._tv_time);
			holder.content = (TextView)convertView.findViewById(R.id._tv_comment);
			
			convertView.setTag(holder);
		}
		holder = (CommentViewHolder)convertView.getTag();
		
		JsonRecord json = detail.creditList.getRecord(position);
		
		// The head picture path is URL-encoded and appended to the server base address before the
		// image is loaded.
		String imageUrl = "http://203.0.113.10/" + UrlUtil.encodePath(json.getString("headPic"));
		ImageLoaderHolder.display(imageUrl, holder.image, detail.getApplicationContext());
		holder.name.setText(json.getString("nickname"));
		holder.time.setText(json.getString("commentTime"));
		holder.content.setText(json.getString("content"));
		
		return convertView;
	}
}
