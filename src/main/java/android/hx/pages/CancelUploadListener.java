/*
 * Cancel button of the dialog opened by retryUpload: stops the latest Uploader request, then
 * finishes the activity.
 */
package android.hx.pages;

import android.hx.net.Uploader;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

class CancelUploadListener implements OnSweetClickListener {
    final APicSelectBase activity;

    CancelUploadListener(APicSelectBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        Uploader.cancelUpload();
        activity.finish();
    }
}
