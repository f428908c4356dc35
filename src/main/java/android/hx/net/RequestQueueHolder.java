/*
 * Lazily creates one Volley RequestQueue. The constructor stores the queue in the static field as
 * a side effect, so only the first non-null call's context builds it.
 */
package android.hx.net;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

public class RequestQueueHolder {
    private RequestQueueHolder(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    private static RequestQueue requestQueue = null;

    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            new RequestQueueHolder(context);
        }
        return requestQueue;
    }
}
