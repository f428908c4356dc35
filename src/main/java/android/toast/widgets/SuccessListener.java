/*
 * Volley success handler created by sendRequest: casts the response to JSONObject, passes it to
 * the callback if there is one, then hides the loading popup when one was shown.
 */
package android.toast.widgets;

import org.json.JSONObject;

import com.android.volley.Response;

class SuccessListener implements Response.Listener {

    final BaseActivity activity;
    final RequestCallback callback;
    final boolean hideLoading;

    SuccessListener(BaseActivity activity, RequestCallback callback, boolean hideLoading) {
        this.activity = activity;
        this.callback = callback;
        this.hideLoading = hideLoading;
    }

    @Override
    public void onResponse(Object o) {
        // The cast holds because sendRequest attaches this listener to a JsonObjectRequest.
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
        if (hideLoading) {
            activity.hideLoading();
        }
    }
}
