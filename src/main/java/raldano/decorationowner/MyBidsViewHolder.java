/*
 * Holds the views of one MyBidsAdapter row, so each is found once per inflated row and kept in the
 * row's tag.
 */
package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.TextView;

class MyBidsViewHolder {
	public TextView title;
	public TextView kind;
	public TextView type;
	public TextView layout;
	public TextView area;
	public TextView budget;
	public ImageView image;
}
