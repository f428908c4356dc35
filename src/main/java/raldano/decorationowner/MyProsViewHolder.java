/*
 * Caches the seven views of one project row for MyProsAdapter and is stored in the row's tag.
 */
package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.TextView;

class MyProsViewHolder
{
  public TextView titleView;
  public TextView kindView;
  public TextView typeView;
  public TextView layoutView;
  public TextView areaView;
  public TextView budgetView;
  public ImageView imageView;
}
