/*
 * Groups three text views, a rating bar and an image view for one row.
 */
package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class PersonViewHolder {
	public TextView nameView, tagView, nativePlaceView;
	public RatingBar ratingBar;
	public ImageView picView;
}
