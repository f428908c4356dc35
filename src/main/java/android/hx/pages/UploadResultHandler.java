/*
 * Drives the progress dialog of upload from UploadCallback codes: 0 shows success, 1 shows failure
 * and 2 updates progress; other codes are ignored. select is read by FinishOnDismissListener.
 */
package android.hx.pages;

import android.hx.net.UploadCallback;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

class UploadResultHandler implements UploadCallback {
    final APicSelectBase activity;
    final SweetAlertDialog dialog;
    final boolean select;
    final ProgressHelper helper;

    UploadResultHandler(APicSelectBase activity, SweetAlertDialog dialog, boolean select, ProgressHelper helper) {
        this.activity = activity;
        this.dialog = dialog;
        this.select = select;
        this.helper = helper;
    }

    @Override
    public void onResult(int resultCode, Object result) {
        switch (resultCode) {
            case 0:
                // Closing this success dialog finishes the activity only when select is true.
                dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText("上传成功！");
                dialog.showCancelButton(false);
                dialog.setConfirmText("确定");
                dialog.setOnDismissListener(new FinishOnDismissListener(this));
                dialog.show();
                break;
            case 1:
                // No dismiss listener is set here, so closing the error dialog keeps the activity
                // open.
                dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                dialog.showCancelButton(false);
                dialog.setTitleText("上传失败");
                dialog.setConfirmText("取消");
                dialog.show();
                break;
            case 2:
                // result must be a Float; 0.5 gives the title "50%", and the cast drops any
                // fraction of a percent.
                dialog.setTitleText(((int) (((float) result) * 100)) + "%");
                helper.getProgressWheel().setProgress((float) result);
                break;
        }
    }
}
