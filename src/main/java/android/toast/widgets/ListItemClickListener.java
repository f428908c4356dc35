/*
 * Item click handler set by PopupHelper.showListPopup: passes the clicked view and position to the
 * ListPopupListener, then dismisses the shared popup.
 */
package android.toast.widgets;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

    final ListPopupListener listener;

    ListItemClickListener(ListPopupListener listPopupListener) {
        listener = listPopupListener;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        listener.onItemPicked(view, position);
        PopupHelper.instance.dismiss();
    }
}
