/*
 * Toggles a like on the current case for a logged-in user and shows a toast to anyone not logged
 * in. A click sends click_like with state 1 to cancel a like or state 0 to add one. The liked
 * flag, icon and count are left to LikeCallback or LikeCancelCallback, which change them only when
 * the request succeeds.
 */
package raldano.decorationowner;

import android.hx.net.request.HttpRequester;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * like
 * 
 */
class LikeClickListener implements View.OnClickListener {

	final ACaseDetails owner;
	/**
	 * Starts false on each construction and flips only through a successful callback.
	 */
	boolean liked;
	final ImageView picView;
	final TextView likeCountView;
	/**
	 * Shared with the callbacks, which change it by one and display it.
	 */
	int likeCount;

	LikeClickListener(ACaseDetails owner, ImageView picView, TextView likeCountView) {
		this.owner = owner;
		this.picView = picView;
		this.likeCountView = likeCountView;
		liked = false;
		// likeNum must parse as an integer; otherwise construction throws NumberFormatException.
		likeCount = Integer.parseInt(owner.caseData.getString("likeNum"));
	}

	@Override
	public void onClick(View v) {
		if (!owner.app.isLoggedIn()) {
			Toast.makeText(owner.getApplicationContext(), "您还没有登录哟，所以不要点啦！亲，好吗？", Toast.LENGTH_LONG).show();
			return;
		}
		// The liked flag chooses the request: state 1 cancels a like and state 0 adds one, each
		// with its own callback.
		if (liked) {
			String params = "?user_id=" + owner.app.getValue("userId") + "&case_id=" + owner.caseData.getString("caseId")
					+ "&state=1";
			HttpRequester.get(owner.getApplicationContext(), "http://203.0.113.10/dp_api/api/v0.1/click_like" + params, "like", false, new LikeCancelCallback(this));
		} else {
			String params = "?user_id=" + owner.app.getValue("userId") + "&case_id=" + owner.caseData.getString("caseId")
					+ "&state=0";
			HttpRequester.get(owner.getApplicationContext(), "http://203.0.113.10/dp_api/api/v0.1/click_like" + params, "like", false, new LikeCallback(this));

		}
	}
}
