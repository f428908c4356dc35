/*
 * Caches the eight views of one bid row, so BidsAdapter looks them up once per inflated row
 * instead of on every bind.
 */
package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class BidViewHolder
{
  public TextView nameView;
  public TextView describeView;
  public TextView budgetView;
  public TextView dateView;
  public ImageView portraitView;
  public RatingBar ratingBar;
  public TextView ignoreButton;
  public TextView adoptButton;
}
