package android.hx.pages;

import android.hx.net.Uploader;

import cn.pedant.SweetAlert.l;
import cn.pedant.SweetAlert.p;

class CancelUploadListener implements p {
    final APicSelectBase activity;

    CancelUploadListener(APicSelectBase activity) {
        this.activity = activity;
    }

    @Override
    public void a(l l) {
        // Used by the retryUpload dialog: it cancels through Uploader and then finishes the
        // activity.
        Uploader.cancelUpload();
        activity.finish();
    }
}
