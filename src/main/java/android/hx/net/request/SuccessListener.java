/*
 * Volley success listener that wraps the response in a JsonRecord for the callback and hides the
 * shared loading view if this request showed it.
 */
package android.hx.net.request;

import android.hx.json.JsonRecord;

import com.android.volley.Response;

import org.json.JSONObject;

final class SuccessListener implements Response.Listener {

    SuccessListener(RequestCallback callback, boolean showLoading) {
        this.callback = callback;
        this.showLoading = showLoading;
    }
    final boolean showLoading;
    final RequestCallback callback;

    @Override
    public void onResponse(Object response) {
        // The cast holds because JsonObjectRequest delivers JSONObject responses.
        onSuccess((JSONObject) response);
    }

    public void onSuccess(JSONObject jsonObject) {
        // Unlike ErrorListener, the callback runs before the loading view is hidden.
        if (callback != null)
            callback.onResult(RequestCallback.RESULT_SUCCESSFUL, new JsonRecord(jsonObject), "");
        if (showLoading)
            HttpRequester.loadingView.hide();
    }
}
