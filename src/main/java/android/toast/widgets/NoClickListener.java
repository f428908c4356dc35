/*
 * Click handler for the yes/no popup's no button; dismisses the shared popup.
 */
package android.toast.widgets;

import android.view.View;

final class NoClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        PopupHelper.instance.dismiss();
    }
}
