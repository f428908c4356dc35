/*
 * Closes the picker popup without starting a pick, leaving the current image fields unchanged.
 */
package android.hx.pages;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final APicSelectBase activity;

    CancelClickListener(APicSelectBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popup.dismiss();
    }
}
