/*
 * Opens a one-image gallery of the record's layoutPic, titled with its description, when a touch
 * ends close to where it began.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.UrlUtil;
import android.hx.pages.mgallery.AMGallery;
import android.view.MotionEvent;
import android.view.View;

class PicClickListener implements View.OnTouchListener
{

	final ABidDetails activity;
	final JsonRecord detailItem;
	/**
	 * Y of the last ACTION_DOWN, compared at ACTION_UP to tell a tap from a scroll.
	 */
	float downY;

	PicClickListener(ABidDetails details, JsonRecord record)
	{
		activity = details;
		detailItem = record;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			downY = event.getY();
		}
			break;
		case MotionEvent.ACTION_UP:
		{
			float dy = Math.abs(downY - event.getY());
			// More than 16 px of vertical travel counts as a scroll: a down at 100 and an up at
			// 120 give 20, so no gallery opens. Horizontal travel is not checked.
			if (dy > 16)
				break;

			// start gallery
			JsonBuilder builder = new JsonBuilder();
			builder.put("url", "http://203.0.113.1/" + UrlUtil.encodePath(detailItem.getString("layoutPic")));
			builder.put("title", detailItem.getString("description"));
			JsonList pics = new JsonList();
			// The gallery gets its pictures as a JSON list string in the pics extra, each entry
			// with url and title.
			pics.addRaw(builder.getJsonObject());
			Intent intent = new Intent(activity.getApplication(), AMGallery.class);
			intent.putExtra("pics", pics.toString());
			activity.startActivity(intent);
		}
			break;
		}
		// Returning true for every action keeps this view receiving the gesture, so the ACTION_UP
		// after a down arrives here.
		return true;
	}
}
