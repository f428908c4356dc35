/*
 * Holds a row's child views so that adapters look them up once per inflated row.
 */
package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.TextView;

class ProjectBidViewHolder {
	
	public TextView titleView, typeView, layoutView, budgetView, descriptionView;
	public ImageView imageView;
	
}
