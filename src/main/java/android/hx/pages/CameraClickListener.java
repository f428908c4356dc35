/*
 * Starts the camera to write a photo into a new MediaStore image row, storing that row's Uri on
 * the activity first so onPicked can look up its file path when the capture returns.
 */
package android.hx.pages;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final APicSelectBase activity;

    CameraClickListener(APicSelectBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without mounted external storage nothing is launched, but the popup is still dismissed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            activity.imageUri = activity.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
            activity.startActivityForResult(intent, activity.cameraRequestCode);
        }
        activity.popup.dismiss();
    }
}
