/*
 * Feeds the case screen's condition grid by showing the description of each record in the current
 * option list. CaseConditionTabListener swaps in a tab's list with setItems and then calls
 * notifyDataSetChanged. Rows are recycled through an OptionViewHolder stored as the row view's
 * tag.
 */
package raldano.decorationowner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import android.hx.json.JsonList;
import raldano.decorowner.R;

public class CaseConditionAdapter extends BaseAdapter
{
    final CaseFragment owner;
    JsonList items = new JsonList();
    OptionViewHolder holder;

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.getRecord(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public CaseConditionAdapter(CaseFragment owner)
    {
        this.owner = owner;
    }

    /**
     * Replaces the list by reference, and the caller must notify the adapter afterwards or the
     * grid will not redraw.
     */
    public void setItems(JsonList items)
    {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView == null)
        {
            holder = new OptionViewHolder();
            convertView = LayoutInflater.from(owner.getContext()).inflate(R.layout.ig_layout_conditions, null);
            holder.label = (TextView)convertView.findViewById(R.id.conditions_ig_bt);
            convertView.setTag(holder);
        }

        // Reads the holder back from the tag, so a recycled row reuses its label lookup instead of
        // searching the layout again.
        holder = (OptionViewHolder)convertView.getTag();
        holder.label.setText(items.getRecord(position).getString("description"));
        return convertView;
    }
}
