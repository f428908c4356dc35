/*
 * Sends JSON requests through one lazily created Volley queue and reports results through
 * RequestCallback. request, post and get all pass to doRequest, which builds a JsonObjectRequest
 * whose SuccessListener and ErrorListener hide the loading view and call the callback. The static
 * queue, context and loadingView are shared by every request: context comes from the first call
 * and is later used to read error strings, so handleError needs a request to have been sent first.
 */
package android.hx.net.request;

import android.content.Context;
import android.content.res.Resources;
import android.res.LayoutIds;
import android.res.StringIds;
import android.toast.widgets.ToastWindow;
import android.view.LayoutInflater;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.json.JSONObject;

public class HttpRequester {

    /**
     * Exists only for its side effects of filling the static queue and context.
     */
    private HttpRequester(Context ctx) {
        queue = Volley.newRequestQueue(ctx);
        context = ctx;
    }

    static RequestQueue queue;
    static Context context;

    private static RequestQueue getQueue(Context context) {
        if (queue == null) {
            new HttpRequester(context);
        }
        return queue;
    }

    static ToastWindow loadingView;

    /**
     * Lets the caller pick any Volley method constant; params may be null for a request with no
     * body.
     */
    public static void request(Context context, int method, String url, JSONObject params, Object tag, boolean showWaiting, RequestCallback callback) {
        doRequest(context, method, url, params, tag, showWaiting, callback);
    }
    public static void post(Context context, String url, JSONObject params, Object tag, boolean showWaiting, RequestCallback callback) {
        // post passes POST with a JSON body; get passes GET with none.
        doRequest(context, Request.Method.POST, url, params, tag, showWaiting, callback);
    }

    public static void get(Context context, String url, Object tag, boolean showWaiting, RequestCallback callback) {
        doRequest(context, Request.Method.GET, url, null, tag, showWaiting, callback);
    }

    private static void doRequest(Context context, int method, String url, JSONObject params, Object tag, boolean showWaiting, RequestCallback callback)  {
        if (queue == null) {
            queue = getQueue(context);
        }
        JsonObjectRequest request = new JsonObjectRequest(method, url, params, new SuccessListener(callback, showWaiting), new ErrorListener(showWaiting, callback));
        // 2000 ms first timeout, one retry and a backoff multiplier of 1, so Volley waits 2000 +
        // 2000 = 4000 ms on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 1, 1));
        // The tag is what Volley's cancelAll(tag) matches, letting callers cancel a group of
        // requests.
        request.setTag(tag);
        if (showWaiting) {
            // Each waiting request overwrites loadingView, and the listeners hide whatever view it
            // holds when their response arrives.
            loadingView = ToastWindow.getInstance(context, LayoutInflater.from(context).inflate(LayoutIds.t_wait, null), 0);
            loadingView.refresh();
        }
        queue.add(request);
    }

    /**
     * Every branch reports RESULT_UNSUCCESSFUL with a null record, and nothing happens without a
     * callback. Order matters: in Volley NoConnectionError is a subclass of NetworkError, so it
     * must be tested first or offline errors would get the general network message.
     */
    static void handleError(VolleyError volleyError, RequestCallback callback) {
        if (callback != null) {
            Resources r = context.getResources();
            if (volleyError instanceof TimeoutError)
                callback.onResult(RequestCallback.RESULT_UNSUCCESSFUL, null, r.getString(StringIds.req_error_timeout));
            else if (volleyError instanceof ServerError)
                callback.onResult(RequestCallback.RESULT_UNSUCCESSFUL, null, r.getString(StringIds.req_error_server));
            else if (volleyError instanceof ParseError)
                callback.onResult(RequestCallback.RESULT_UNSUCCESSFUL, null, r.getString(StringIds.req_error_parse));
            else if (volleyError instanceof NoConnectionError)
                callback.onResult(RequestCallback.RESULT_UNSUCCESSFUL, null, r.getString(StringIds.req_error_noconn));
            else if (volleyError instanceof NetworkError)
                callback.onResult(RequestCallback.RESULT_UNSUCCESSFUL, null, r.getString(StringIds.req_error_network));
            else if (volleyError instanceof AuthFailureError)
                callback.onResult(RequestCallback.RESULT_UNSUCCESSFUL, null, r.getString(StringIds.req_error_auth));
            else
                callback.onResult(RequestCallback.RESULT_UNSUCCESSFUL, null, r.getString(StringIds.req_error_failed));
        }
    }
}
