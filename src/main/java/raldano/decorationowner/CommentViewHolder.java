package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the image, name, time and content views of one comment row for reuse.
 */
class CommentViewHolder
{
	public ImageView image;
	public TextView name;
	public TextView time;
	public TextView content;
}
