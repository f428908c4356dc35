/*
 * Caches the image and text views of one process row for ProcessAdapter.
 */
package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.TextView;

class StandardViewHolder
{
	public ImageView image;
	public TextView text;
}
