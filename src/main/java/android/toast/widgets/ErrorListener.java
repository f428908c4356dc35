/*
 * Volley error handler created by BaseActivity.sendRequest: logs the stack trace, hides the
 * loading popup if one was shown for the request, then lets the activity map the error to a code
 * and message.
 */
package android.toast.widgets;

import com.android.volley.VolleyError;

class ErrorListener implements com.android.volley.Response.ErrorListener {

    final BaseActivity activity;
    final boolean hideLoading;
    final RequestCallback callback;

    ErrorListener(BaseActivity activity, boolean hideLoading, RequestCallback callback){
        this.activity = activity;
        this.hideLoading = hideLoading;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The flag mirrors sendRequest's shouldLoading, so the popup is dismissed only when it was
        // shown.
        if (hideLoading) {
            activity.hideLoading();
        }
        activity.handleError(error, callback);
    }
}
