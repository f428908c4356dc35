package android.hx.net.request;

import com.a.a.aa;
import com.a.a.u;

final class ErrorListener implements u {

    ErrorListener(boolean showLoading, RequestCallback callback) {
        this.showLoading = showLoading;
        this.callback = callback;
    }
    final boolean showLoading;
    final RequestCallback callback;

    @Override
    public void a(aa volleyError) {
        // Unlike the success path, the window is hidden before the callback runs.
        if (showLoading) {
            HttpRequester.loadingView.hide();
        }
        HttpRequester.handleError(volleyError, callback);
    }
}
