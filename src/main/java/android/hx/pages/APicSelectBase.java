/*
 * Base activity that lets the user take or pick a photo, shows a screen-sized copy of it and
 * uploads the file. showPicker opens a bottom popup whose buttons start the camera or gallery; the
 * result comes back through onActivityResult to onPicked, which resolves the file path, decodes a
 * downsampled bitmap, shows it in the UploadTarget's ImageView and may start retryUpload. upload
 * and retryUpload both post imagePath through Uploader behind a progress dialog, so a picture must
 * be chosen first. The listener classes in this package read and write the fields here.
 */
package android.hx.pages;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.res.LayoutIds;
import android.res.ResourceIds;
import android.hx.net.StringUtils;
import android.hx.net.Uploader;
import android.toast.widgets.PopupHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.loopj.android.http.RequestParams;

/**
 * 选择图片界面的基类
 *
 */
public class APicSelectBase extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {

    /**
     * Both request codes are matched in onPicked to tell a gallery result from a camera result.
     */
    final int cameraRequestCode = 1; //调用相机拍照的请求码
    final int galleryRequestCode = 2; //从相册中选择的请求码

    /**
     * CameraClickListener fills this before starting the camera, because with EXTRA_OUTPUT the
     * result carries no data to read it from.
     */
    Uri imageUri; //用于存放图片的Uri
    String imagePath; //选择的图片路径

    /**
     * The last decoded bitmap, replaced on each pick.
     */
    Bitmap bitmap;

    PopupHelper popup;
    /**
     * Supplies the target view, upload URL and parameters, and decides retry and finish behaviour.
     */
    UploadTarget callback;

    /**
     * Any request code other than the gallery one is treated as a camera result, using the
     * imageUri stored before capture.
     */
    private void onPicked(int requestCode, Intent data) {
        if (requestCode == galleryRequestCode) {
            if (data == null)
                return;
            imageUri = data.getData();
            if (imageUri == null)
                return;
        }
        // The DATA column of the media row gives the file path on disk.
        String[] proj = {MediaStore.Images.Media.DATA};

        Cursor cursor = this.getContentResolver().query(imageUri, proj, null, null,
                null);
        // With no cursor, no row or no data column, imagePath keeps its previous value.
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndex(proj[0]);
            if (column_index != -1 && cursor.moveToFirst())
                imagePath = cursor.getString(column_index);
            cursor.close();
        }

        if (isImageFile(imagePath)) {

            System.gc();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            // With inJustDecodeBounds only outWidth and outHeight are filled; no pixels are
            // allocated.
            BitmapFactory.decodeFile(imagePath, opt);
            // RGB_565 needs 2 bytes per pixel instead of the 4 of ARGB_8888.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;

            /** 当系统内存不够时候图片自动被回收*/
            opt.inPurgeable = true;
            opt.inInputShareable = true;

            // Integer ratios of image to screen: a 4000x3000 photo on a 1080x1920 screen gives 3
            // and 1, so inSampleSize is 3, which the decoder rounds down to 2. An image smaller
            // than the screen gives 0, which is treated as 1.
            int scaleW = opt.outWidth / getResources().getDisplayMetrics().widthPixels;
            int scaleH = opt.outHeight / getResources().getDisplayMetrics().heightPixels;
            opt.inSampleSize = scaleW >= scaleH ? scaleW : scaleH;

            opt.inJustDecodeBounds = false;

            // The second pass decodes pixels now that inJustDecodeBounds is false.
            bitmap = BitmapFactory.decodeFile(imagePath, opt);

            if (callback != null) {
                ImageView target = callback.getImageView();
                if (target != null)
                    target.setImageBitmap(bitmap);
                // When the target asks for it, a new pick immediately uploads using the target's
                // URL and parameters.
                if (callback.shouldRetry())
                    retryUpload();
            }

            System.gc();
        }
    }

    /**
     * 判断一个文件是否为图片
     * @param path 文件路径
     * @return 文件是否为图片
     */
    private boolean isImageFile(String path) {
        // Only these exact-case suffixes count, so ".Jpg" or ".Jpeg" is rejected and nothing is
        // decoded.
        return !StringUtils.isEmpty(path)
                && (path.endsWith(".jpg") || path.endsWith(".JPG")
                || path.endsWith(".JPEG") || path.endsWith(".jpeg")
                || path.endsWith(".png") || path.endsWith(".PNG"));
    }

    /**
     * A new popup is built on each call, anchored to the first child of the content view and shown
     * at the bottom.
     */
    private void showPopup() {
        View v = LayoutInflater.from(this).inflate(LayoutIds.p_picselect, null);
        popup = PopupHelper.getInstance(this, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, 0);
        v.findViewById(ResourceIds._bt_galllery).setOnClickListener(new GalleryClickListener(this));
        v.findViewById(ResourceIds._bt_camera).setOnClickListener(new CameraClickListener(this));
        v.findViewById(ResourceIds._bt_cancel).setOnClickListener(new CancelClickListener(this));
    }

    public void showPicker() {
        showPopup();
        popup.show();
    }

    public void setCallback(UploadTarget callback) {
        this.callback = callback;
    }

    /**
     * The cancel button cancels the upload and finishes the activity. select is handed to
     * UploadResultHandler, which finishes the activity when the success dialog is dismissed only
     * if select is true.
     */
    public void upload(String url, RequestParams params, boolean select) {
        final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleText("0%");
        dialog.setCancelText("取消上传");
        dialog.setCancelClickListener(new CancelUploadDialogListener(this));
        final ProgressHelper helper = dialog.getProgressHelper();
        dialog.show();
        Uploader.upload(url, params, imagePath, new UploadResultHandler(this, dialog, select, helper));
    }

    /**
     * Same dialog as upload, but URL and parameters come from the callback, and
     * UploadResultCallback lets onUploadFinished decide whether to finish. With no callback the
     * dialog is built but never shown and nothing is sent.
     */
    @Deprecated
    public void retryUpload() {
        final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleText("0%");
        dialog.setCancelText("取消上传");
        dialog.setCancelClickListener(new CancelUploadListener(this));
        final ProgressHelper helper = dialog.getProgressHelper();
        if (callback != null) {
            String url = callback.getUrl();
            RequestParams params = callback.getParams();
            dialog.show();
            Uploader.upload(url, params, imagePath, new UploadResultCallback(this, dialog, helper));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancelled or failed picks are ignored, leaving imagePath and bitmap unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onPicked(requestCode, data);
        }
    }

}
