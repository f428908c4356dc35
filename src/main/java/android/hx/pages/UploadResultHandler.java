package android.hx.pages;

import android.hx.net.UploadCallback;

import cn.pedant.SweetAlert.b;
import cn.pedant.SweetAlert.l;

/**
 * Drives the upload() dialog with the same codes as UploadResultCallback, but success does not
 * consult the target.
 */
class UploadResultHandler implements UploadCallback {
    final APicSelectBase activity;
    final l dialog;
    final boolean select;
    final b helper;

    UploadResultHandler(APicSelectBase activity, l dialog, boolean select, b helper) {
        this.activity = activity;
        this.dialog = dialog;
        this.select = select;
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
                // On dismissal the activity finishes only when upload was called with select true.
                dialog.setOnDismissListener(new FinishOnDismissListener(this));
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
                // Truncation shows 0.999 as "99%"; "100%" appears only for exactly 1.
                dialog.a(((int) (((float) params) * 100)) + "%");
                helper.a().setProgress((float) params);
                break;
        }
    }
}
