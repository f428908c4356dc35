package android.hx.views.pinterestview.internal;

import android.view.View;

/**
 * Callback for a click on one item of an ItemAdapterView; implementers get the clicked view with
 * its adapter position and row id.
 */
public interface ItemClickListener {
    /**
     * Callback method to be invoked when an item in this ItemAdapterView has
     * been clicked.
     * <p/>
     *
     * @param parent   The ItemAdapterView where the click happened.
     * @param view     The view within the ItemAdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    public void onItemClick(ItemAdapterView parent, View view, int position, long id);
}
