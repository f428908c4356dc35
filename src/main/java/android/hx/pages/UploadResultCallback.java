/*
 * Drives the progress dialog of retryUpload from UploadCallback codes: 0 turns it into a success
 * dialog, 1 into an error dialog and 2 updates the percentage and wheel. Other codes are ignored.
 */
package android.hx.pages;

import android.hx.net.UploadCallback;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

class UploadResultCallback implements UploadCallback {
    final APicSelectBase activity;
    final SweetAlertDialog dialog;
    final ProgressHelper helper;

    UploadResultCallback(APicSelectBase activity, SweetAlertDialog dialog, ProgressHelper helper) {
        this.activity = activity;
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public void onResult(int resultCode, Object result) {
        switch (resultCode) {
            // The success dialog's dismissal goes to UploadDismissListener, which lets the
            // UploadTarget decide whether the activity finishes.
            case 0:
                dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText("上传成功！");
                dialog.showCancelButton(false);
                dialog.setConfirmText("确定");
                dialog.setOnDismissListener(new UploadDismissListener(this, result));
                dialog.show();
                break;
            // No dismiss listener is set on failure, so closing the error dialog leaves the
            // activity open for another try.
            case 1:
                dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                dialog.showCancelButton(false);
                dialog.setTitleText("上传失败");
                dialog.setConfirmText("取消");
                dialog.show();
                break;
            case 2:
                // The cast truncates, so 0.257 shows "25%". result must be a Float here.
                dialog.setTitleText(((int) (((float) result) * 100)) + "%");
                // The wheel takes the same 0 to 1 fraction that the title shows as a percentage.
                helper.getProgressWheel().setProgress((float) result);
                break;
        }
    }
}
