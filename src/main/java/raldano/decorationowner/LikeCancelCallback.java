/*
 * Applies a successful like-cancel to the LikeClickListener that sent it. It clears the liked
 * flag, restores the default icon and lowers the shown count by one. A failed request changes
 * nothing.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;

import raldano.decorowner.R;

class LikeCancelCallback implements RequestCallback {

	final LikeClickListener owner;

	LikeCancelCallback(LikeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int state, JsonRecord result, String message) {
		if (state == RESULT_SUCCESSFUL) {
			owner.liked = false;
			owner.picView.setImageResource(R.drawable.img_like_default);
			// Pre-decrements the count so the new value is displayed; e.g. 5 becomes 4.
			owner.likeCountView.setText(--owner.likeCount + "");
		}
	}
}
