/*
 * Reports a nickname save for AUserInfoModify. An error shows its message and keeps the screen
 * open. Success shows a toast, stores the nickname given at construction in app, then finishes the
 * activity.
 */
package raldano.decorationowner;

import android.toast.widgets.RequestCallback;
import android.widget.Toast;

class SaveNicknameCallback implements RequestCallback
{

	final AUserInfoModify activity;
	final String nickname;

	SaveNicknameCallback(AUserInfoModify a, String nickname)
	{
		activity = a;
		this.nickname = nickname;
	}

	@Override
	public void onError(int errorCode, String errorMessage)
	{
		Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object object)
	{
		Toast.makeText(activity.getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
		activity.app.putValue("nickname", nickname);
		activity.finish();
	}

}
