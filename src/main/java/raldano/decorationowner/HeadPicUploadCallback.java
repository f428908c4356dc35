/*
 * Describes a portrait upload for AUserInfo: the endpoint, the userId form field, the ImageView to
 * show and how to handle the reply. On status OK it stores newHeadPic under headPic and sets
 * result code 129 on the activity. It always returns false from onUploadFinished and asks for
 * retries.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.pages.UploadTarget;
import android.widget.ImageView;

class HeadPicUploadCallback implements UploadTarget
{

	final AUserInfo activity;

	HeadPicUploadCallback(AUserInfo a)
	{
		activity = a;
	}

	@Override
	public ImageView getImageView()
	{
		return activity.portrait;
	}

	@Override
	public boolean onUploadFinished(JsonRecord result)
	{
		if (result.getString("status").equals("OK"))
		{
			activity.app.putValue("headPic", result.getString("newHeadPic"));
			activity.setResult(129);
		}
		return false;
	}

	@Override
	public String getUrl()
	{
		return "http://203.0.113.1/dp_api/api/v0.1/upload_user_pic";
	}

	@Override
	public com.loopj.android.http.RequestParams getParams()
	{
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("userId", activity.app.getValue("userId"));
		return params;
	}

	@Override
	public boolean shouldRetry()
	{
		return true;
	}

}
