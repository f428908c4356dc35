package android.hx.views.pinterestview.internal;

import android.view.View;

/**
 * Callback for a long click on one item of an ItemAdapterView; unlike the plain click listener,
 * onItemLongClick returns a boolean to its caller.
 */
public interface ItemLongClickListener {
    /**
     * Callback method to be invoked when an item in this ItemAdapterView has
     * been long-clicked.
     * <p/>
     *
     * @param parent   The ItemAdapterView where the click happened.
     * @param view     The view within the ItemAdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    public boolean onItemLongClick(ItemAdapterView parent, View view, int position, long id);
}
