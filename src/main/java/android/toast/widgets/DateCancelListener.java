/*
 * Click handler for the date picker's cancel button; dismisses the shared popup.
 */
package android.toast.widgets;

import android.view.View;

final class DateCancelListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        PopupHelper.instance.dismiss();
    }
}
