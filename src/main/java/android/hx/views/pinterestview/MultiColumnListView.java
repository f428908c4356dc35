/*
 * Lays out an adapter's item views in two vertical columns inside one horizontal row, which the
 * constructor adds as this scroller's content. setAdapter registers a change observer and fills
 * the columns. Each fill clears both columns and asks the adapter for every view anew. A tap on an
 * item goes through its ItemTap to performItemClick with the item's adapter position and id.
 */
package android.hx.views.pinterestview;

import android.content.Context;
import android.database.DataSetObserver;
import android.hx.views.pinterestview.internal.ItemAdapterView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Two columns of an adapter's views in one vertical scroller. Item i goes to column i % 2, so the
 * items read left to right, row by row; the columns are rebuilt on every notifyDataSetChanged.
 */
public class MultiColumnListView extends ItemAdapterView {

    private final LinearLayout[] columns = new LinearLayout[2];
    private final DataSetObserver observer = new ChangeObserver();
    private ListAdapter adapter;

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new LinearLayout(context);
            columns[i].setOrientation(LinearLayout.VERTICAL);
            // Width 0 with weight 1 on each column splits the row's width evenly between the two.
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops it from refilling this view after it has been
        // replaced.
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        // Requires a non-null adapter, since it is dereferenced here before fill runs.
        adapter.registerDataSetObserver(observer);
        fill();
    }

    private void fill() {
        for (LinearLayout column : columns)
            column.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // With five items, column 0 gets items 0, 2 and 4 and column 1 gets items 1 and 3.
            LinearLayout column = columns[i % columns.length];
            // convertView is always null, so no item view is reused between fills.
            View item = adapter.getView(i, null, column);
            // Each view gets a listener that holds its own position. That position stays valid
            // because any data change runs fill again and replaces every listener.
            item.setOnClickListener(new ItemTap(i));
            column.addView(item);
        }
    }

    private class ChangeObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            fill();
        }
    }

    private class ItemTap implements View.OnClickListener {
        final int position;

        ItemTap(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The adapter is read when the tap happens, so the id comes from the current adapter.
            performItemClick(view, position, adapter.getItemId(position));
        }
    }
}
