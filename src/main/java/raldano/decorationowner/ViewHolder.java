package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the image, name, desc and price views of one item view for reuse.
 */
class ViewHolder
{
	public ImageView image;
	public TextView name;
	public TextView desc;
	public TextView price;
}
