/*
 * Cancel button of the dialog opened by upload: stops the latest Uploader request and then
 * finishes the activity.
 */
package android.hx.pages;

import android.hx.net.Uploader;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

class CancelUploadDialogListener implements OnSweetClickListener {
    final APicSelectBase activity;

    CancelUploadDialogListener(APicSelectBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        Uploader.cancelUpload();
        activity.finish();
    }
}
