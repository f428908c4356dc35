package android.toast.widgets;

import com.a.a.aa;

/**
 * Prints the error and hides the loading popup if it was shown, then hands the error to
 * handleError.
 */
class ErrorListener implements com.a.a.u {

    final BaseActivity activity;
    final boolean hideLoading;
    final RequestCallback callback;

    ErrorListener(BaseActivity activity, boolean hideLoading, RequestCallback callback){
        this.activity = activity;
        this.hideLoading = hideLoading;
        this.callback = callback;
    }

    @Override
    public void a(aa error) {
        error.printStackTrace();
        if (hideLoading) {
            activity.hideLoading();
        }
        activity.handleError(error, callback);
    }
}
