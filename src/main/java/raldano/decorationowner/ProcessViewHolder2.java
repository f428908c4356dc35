package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the image and text views of one process row, kept as that row's tag.
 */
class ProcessViewHolder2
{
	public ImageView image;
	public TextView text;
}
