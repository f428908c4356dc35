/*
 * Turns AsyncHttpClient JSON callbacks into UploadCallback codes, forwarding nothing when the
 * callback is null.
 */
package android.hx.net;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

final class UploadResponseHandler extends JsonHttpResponseHandler {

    final UploadCallback listener;

    UploadResponseHandler(UploadCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        if (listener != null) {
            // Failures report code 1 with the throwable's message as the result.
            listener.onResult(1, throwable.getMessage());
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
        super.onSuccess(statusCode, headers, object);
        if (listener != null) {
            listener.onResult(0, object);
        }
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // Progress is a fraction: 512 of 2048 bytes gives 0.25. A zero totalSize gives Infinity or
        // NaN, and the p <= 1 check keeps both from the listener.
        float p = bytesWritten * 1.0f / totalSize;
        if (listener != null && p <= 1) {
            listener.onResult(2, p);
        }
    }
}
