package android.hx.views.pinterestview.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A vertically scrolling view of an adapter's items. A tapped item goes to the ItemClickListener
 * with this view as parent.
 */
public abstract class ItemAdapterView extends ScrollView implements ViewHolderHost {

    private ItemClickListener itemClickListener;

    public ItemAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Tells the click listener, if one is set, that the item view at position was tapped.
     */
    protected void performItemClick(View view, int position, long id) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(this, view, position, id);
    }
}
