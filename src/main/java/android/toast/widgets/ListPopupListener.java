package android.toast.widgets;

import android.view.View;
import android.widget.AdapterView;

/**
 * Supplies the list shown in a list popup and receives the picked item's view and position.
 */
public interface ListPopupListener {

    public AdapterView getListView();

    public void onItemPicked(View view, int position);
}
