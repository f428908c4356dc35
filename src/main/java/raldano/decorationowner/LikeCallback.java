/*
 * Applies a successful like to the LikeClickListener that sent it. It marks the listener liked,
 * shows the clicked icon and raises the shown count by one. A failed request changes nothing.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;

import raldano.decorowner.R;

class LikeCallback implements RequestCallback {

	final LikeClickListener owner;

	LikeCallback(LikeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int state, JsonRecord result, String message) {
		if (state == RESULT_SUCCESSFUL) {
			owner.liked = true;
			owner.picView.setImageResource(R.drawable.img_like_clikced);
			// Pre-increments the count so the new value is displayed; e.g. 4 becomes 5.
			owner.likeCountView.setText(++owner.likeCount + "");
		}
	}
}
