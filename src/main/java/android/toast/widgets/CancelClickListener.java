/*
 * Click handler for a list popup's cancel view; dismisses the shared PopupHelper popup.
 */
package android.toast.widgets;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        PopupHelper.instance.dismiss();
    }
}
