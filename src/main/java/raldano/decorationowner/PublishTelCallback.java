/*
 * Handles the reply to a phone-publish change for AUserInfo. On success it shows the server
 * message, stores isPublish as "1" or "0" in app and updates isPublishTel. On failure it shows
 * info and changes no state.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;
import android.widget.Toast;

class PublishTelCallback implements RequestCallback
{

	final AUserInfo activity;
	final boolean publish;

	PublishTelCallback(AUserInfo a, boolean isPublish)
	{
		activity = a;
		publish = isPublish;
	}

	@Override
	public void onResult(int responseCode, JsonRecord result, String info)
	{
		if (responseCode == RESULT_SUCCESSFUL)
		{
			Toast.makeText(activity.getApplicationContext(), result.getString("message"), Toast.LENGTH_SHORT).show();
			if (publish)
			{
				activity.app.putValue("isPublish", "1");
			}
			else
			{
				activity.app.putValue("isPublish", "0");
			}
			// Keeping isPublishTel in step stops PublishTelCheckListener from sending the same
			// request again.
			activity.isPublishTel = publish;
		}
		else
		{
			Toast.makeText(activity.getApplicationContext(), info, Toast.LENGTH_SHORT).show();
		}
	}

}
