/*
 * Volley error listener that hides the shared loading view when this request showed it, then lets
 * HttpRequester.handleError turn the error into a message for the callback.
 */
package android.hx.net.request;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class ErrorListener implements Response.ErrorListener {

    ErrorListener(boolean showLoading, RequestCallback callback) {
        this.showLoading = showLoading;
        this.callback = callback;
    }
    final boolean showLoading;
    final RequestCallback callback;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The view is hidden before the callback runs.
        if (showLoading) {
            HttpRequester.loadingView.hide();
        }
        HttpRequester.handleError(volleyError, callback);
    }
}
