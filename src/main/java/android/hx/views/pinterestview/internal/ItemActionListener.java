package android.hx.views.pinterestview.internal;

import android.view.View;

/**
 * Two hooks: onAttached receives the ItemAdapterView being attached to, and onItemAction receives
 * item actions with view, position and id.
 */
public interface ItemActionListener {

    void onAttached(ItemAdapterView parent);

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
    void onItemAction(ItemAdapterView parent, View view, int position, long id);
}
