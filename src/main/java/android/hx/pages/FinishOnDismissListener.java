/*
 * Finishes the activity when the success dialog of upload closes, only if upload was called with
 * select set to true.
 */
package android.hx.pages;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final UploadResultHandler handler;

    FinishOnDismissListener(UploadResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (handler.select)
            handler.activity.finish();
    }
}
