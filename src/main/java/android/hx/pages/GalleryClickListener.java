package android.hx.pages;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class GalleryClickListener implements View.OnClickListener {
    final APicSelectBase activity;

    GalleryClickListener(APicSelectBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Picking from the media store gives a Uri whose file path onPicked can query.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, activity.galleryRequestCode);
        activity.popup.dismiss();
    }
}
