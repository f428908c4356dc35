/*
 * When the success dialog of retryUpload closes, passes the server response to the UploadTarget
 * and finishes the activity only if onUploadFinished returns true.
 */
package android.hx.pages;

import android.content.DialogInterface;
import android.hx.json.JsonRecord;

import org.json.JSONObject;

class UploadDismissListener implements DialogInterface.OnDismissListener {
    final UploadResultCallback owner;
    final Object result;

    UploadDismissListener(UploadResultCallback owner, Object result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // result is the JSONObject that UploadResponseHandler sends with code 0.
        if (owner.activity.callback != null
                && owner.activity.callback.onUploadFinished(new JsonRecord((JSONObject) result))) {
            owner.activity.finish();
        }
    }
}
