package android.hx.pages;

import android.hx.net.Uploader;

import cn.pedant.SweetAlert.l;
import cn.pedant.SweetAlert.p;

class CancelUploadDialogListener implements p {
    final APicSelectBase activity;

    CancelUploadDialogListener(APicSelectBase activity) {
        this.activity = activity;
    }

    @Override
    public void a(l l) {
        // Used by the upload dialog; it does the same as CancelUploadListener.
        Uploader.cancelUpload();
        activity.finish();
    }
}
