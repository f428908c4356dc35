/*
 * Holds the seven views of one project row, so HistoryProsAdapter finds them once per inflated
 * row.
 */
package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryProsViewHolder
{
  public TextView titleView;
  public TextView kindView;
  public TextView typeView;
  public TextView layoutView;
  public TextView areaView;
  public TextView budgetView;
  public ImageView imageView;
}
