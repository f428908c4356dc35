/*
 * Holds the label of one condition grid row and is stored as that row's view tag.
 */
package raldano.decorationowner;

import android.widget.TextView;

class OptionViewHolder
{
    public TextView label;
}
