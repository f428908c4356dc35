/*
 * Shows the project's process steps from the activity's list, one row per step. Each row has the
 * step's title, description, date, picture count and first picture, with its views cached in a
 * ProcessViewHolder tag. Only the first row of an ongoing project shows the complete button, which
 * starts the confirm-then-complete chain. Tapping the picture opens the step's full gallery.
 */
package raldano.decorationowner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import raldano.decorowner.R;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;

class ProjectProcessAdapter extends BaseAdapter{
	final AProProcess 	process;
	
	ProjectProcessAdapter(AProProcess parent){
		process = parent;
	}
	
	@Override
	public int getCount() {
		return process.list.size();
	}
	
	@Override
	public Object getItem(int position){
		return process.list.getRecord(position);
	}
	
	@Override
	public long getItemId(int position){
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ProcessViewHolder holder;
		
		if(convertView == null){
			holder = new ProcessViewHolder();
			convertView = LayoutInflater.from(process.getApplicationContext()).inflate(R.layout.il_proprocess, null);
			holder.title = (TextView)convertView.findViewById(R.id._tv_title);
			holder.completeButton = (TextView)convertView.findViewById(R.id._tv_completepro);
			holder.picNum = (TextView)convertView.findViewById(R.id._tv_picnum);
			holder.description = (TextView)convertView.findViewById(R.id._tv_description);
			holder.date = (TextView)convertView.findViewById(R.id._tv_date);
			holder.image = (ImageView)convertView.findViewById(R.id._iv_process);
			
			convertView.setTag(holder);
		}
		// The holder is read from the tag on every call, which covers both freshly inflated and
		// recycled rows.
		holder = (ProcessViewHolder)convertView.getTag();
		
		JsonRecord json = process.list.getRecord(position);
		
		if(json == null){
			return null;
		}
		
		holder.title.setText(json.getString("processTitle"));
		// 如果项目正在进行并且是第一项
		if(process.isOngoing && position == 0){
			holder.completeButton.setVisibility(View.VISIBLE);
			holder.completeButton.setOnClickListener(new ProcessCompleteClickListener(this));
		}else{
			holder.completeButton.setVisibility(View.GONE);
		}
		
		holder.description.setText(json.getString("description"));
		
		String date = json.getString("processDate");
		// Keeps only the text of processDate that comes before its first space.
		date = date.substring(0, date.indexOf(' '));
		holder.date.setText(date);
		
		String pics = json.getString("pics");
		// The activity splits the pics string into records that each carry a url field, and the
		// count shown is the size of that list.
		final JsonList picList = process.splitImageUrls(pics);
		
		holder.picNum.setText(picList.size()+"");
		
		// The first picture is used as the row's thumbnail, so each step is expected to have at
		// least one picture.
		String imageUrl = picList.getRecord(0).getString("url");
		ImageLoaderHolder.display(imageUrl, holder.image, process.getApplicationContext());
		holder.image.setOnTouchListener(new PicsTouchListener(this, picList));
		
		return convertView;
	}
}
