/*
 * Yes-button handler: the callback runs first, then the shared popup is dismissed.
 */
package android.toast.widgets;

import android.view.View;

final class YesClickListener implements View.OnClickListener {

    final YesCallback callback;

    YesClickListener(YesCallback yesCallback) {
        this.callback = yesCallback;
    }

    @Override
    public void onClick(View v) {
        callback.onYes();
        PopupHelper.instance.dismiss();
    }
}
