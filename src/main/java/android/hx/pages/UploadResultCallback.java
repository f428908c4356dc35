package android.hx.pages;

import android.hx.net.UploadCallback;

import cn.pedant.SweetAlert.b;
import cn.pedant.SweetAlert.l;

/**
 * Drives the retryUpload dialog: code 0 for success, 1 for failure, 2 for progress. Other codes
 * are ignored.
 */
class UploadResultCallback implements UploadCallback {
    final APicSelectBase activity;
    final l dialog;
    final b helper;

    UploadResultCallback(APicSelectBase activity, l dialog, b helper) {
        this.activity = activity;
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public void onResult(int resultCode, Object params) {
        switch (resultCode) {
            case 0:
                dialog.a(2);
                dialog.a("上传成功！");
                dialog.a(false);
                dialog.d("确定");
                // The response reaches onUploadFinished only once the success dialog is dismissed.
                dialog.setOnDismissListener(new UploadDismissListener(this, params));
                dialog.show();
                break;
            case 1:
                dialog.a(1);
                dialog.a(false);
                dialog.a("上传失败");
                dialog.d("取消");
                dialog.show();
                break;
            case 2:
                // The cast truncates, so 0.257 shows "25%". params must be a Float here.
                dialog.a(((int) (((float) params) * 100)) + "%");
                helper.a().setProgress((float) params);
                break;
        }
    }
}
