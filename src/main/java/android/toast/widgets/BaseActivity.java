/*
 * Base activity that locks portrait orientation, sends Volley JSON requests with an optional
 * loading popup, turns Volley failures into numbered error codes with fixed messages, and hides
 * the soft keyboard when a touch lands outside the focused EditText. sendRequest builds a
 * SuccessListener and an ErrorListener that both call back into this activity: each hides the
 * loading popup when loading was requested, then reports to the RequestCallback, the error path
 * going through handleError. The loading view is inflated once in onCreate, so showLoading relies
 * on onCreate having run first.
 */
package android.toast.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.res.LayoutIds;
import android.hx.net.RequestQueueHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.json.JSONObject;

public class BaseActivity extends Activity {

    /**
     * Fetched lazily on the first sendRequest and reused for every later request.
     */
    private com.android.volley.RequestQueue requestQueue;
    private View loadingView;
    private ToastWindow loadingPopup;
    /**
     * User-facing messages that handleError passes to RequestCallback.onError, one per error kind.
     */
    private final String networkBusyMessage = "您当前的网络拥堵，请稍候重新操作试试！";
    private final String checkNetworkMessage = "请您检查您的网络连接是否开起！";
    private final String serverErrorMessage = "服务器信息返回错误！";
    private final String invalidParamMessage = "请求参数错误！";
    private final String unknownErrorMessage = "其他未知错误！";
    /**
     * Initial timeout handed to DefaultRetryPolicy in sendRequest.
     */
    private final int timeoutMillis = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflated once here with no parent and reused by every showLoading call.
        loadingView = LayoutInflater.from(this).inflate(LayoutIds.t_wait, null);
    }

    /**
     * The order of the checks matters: in Volley NoConnectionError is a subclass of NetworkError,
     * so it is tested first to get code 2 rather than 4. Codes run 0 timeout, 1 parse, 2 no
     * connection, 3 server error, 4 auth or network failure and any other error, the last case
     * passing the error's own message. Nothing is reported when callback is null.
     */
    @Deprecated
    void handleError(VolleyError volleyError, RequestCallback callback) {
        if (callback != null) {
            if (volleyError instanceof TimeoutError) {
                callback.onError(0, networkBusyMessage);
            } else if (volleyError instanceof com.android.volley.ParseError) {
                callback.onError(1, serverErrorMessage);
            } else if (volleyError instanceof com.android.volley.NoConnectionError) {
                callback.onError(2, checkNetworkMessage);
            } else if (volleyError instanceof ServerError) {
                callback.onError(3, invalidParamMessage);
            } else if (volleyError instanceof AuthFailureError
                    || volleyError instanceof com.android.volley.NetworkError) {
                callback.onError(4, unknownErrorMessage);
            } else {
                callback.onError(4, volleyError.getMessage());
            }
        }
    }

    /**
     * The retry policy allows one retry with backoff multiplier 1, so Volley grows the timeout
     * from 10000 ms to 20000 ms for that retry. The tag lets callers cancel the request through
     * the queue by tag.
     */
    @Deprecated
    public void sendRequest(int method, String url, JSONObject params,
                            Object tag, boolean shouldLoading, RequestCallback callback) {
        if (requestQueue == null) {
            requestQueue = RequestQueueHolder.getRequestQueue(this);
        }
        SuccessListener listener = new SuccessListener(this,callback,shouldLoading);
        ErrorListener errorListener = new ErrorListener(this,shouldLoading,callback);
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(method, url, params, listener, errorListener);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeoutMillis, 1, 1f));
        request.setTag(tag);
        // The popup is shown before the request is queued, so it is already up when either
        // listener tries to hide it.
        if (shouldLoading) {
            showLoading();
        }
        requestQueue.add(request);
    }

    /**
     * Returns true only when v is an EditText and the touch point is not strictly inside its
     * window bounds, so a point on an edge counts as outside. Example: an EditText at (10,100)
     * sized 200x50 spans x 10..210 and y 100..150, so a touch at (10,120) is outside. A null or
     * non-EditText view gives false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean isTouchOutsideEditText = false;
        if (v != null) {
            if (v instanceof EditText) {
                int[] location = {0, 0};
                v.getLocationInWindow(location);
                int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
                        + v.getWidth();
                if (!(event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom)) {
                    isTouchOutsideEditText = true;
                }
            }
        }
        return isTouchOutsideEditText;
    }

    /**
     * Gets the ToastWindow for the view inflated in onCreate and calls refresh on it; the result
     * is kept so that hideLoading can dismiss it.
     */
    @Deprecated
    public void showLoading() {
        loadingPopup = ToastWindow.getInstance(this,loadingView,0);
        loadingPopup.refresh();
    }

    /**
     * Acts on the popup stored by the most recent showLoading.
     */
    @Deprecated
    public void hideLoading() {
        loadingPopup.dismiss();
    }

    /**
     * On ACTION_DOWN the soft keyboard is hidden when the touch falls outside the focused
     * EditText, and the event then goes through the normal dispatch. Other actions go to the
     * window first and fall back to onTouchEvent when the window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isTouchOutsideEditText returns false for null.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            handled = super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                handled = true;
            } else {
                handled = onTouchEvent(ev);
            }
        }
        return handled;
    }
}
