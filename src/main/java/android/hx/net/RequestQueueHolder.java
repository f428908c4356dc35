package android.hx.net;

import android.content.Context;

import com.a.a.a.p;
import com.a.a.s;

public class RequestQueueHolder {
    private RequestQueueHolder(Context context) {
        requestQueue = p.a(context);
    }

    private static s requestQueue = null;

    /**
     * The queue is built once from the first context given; later contexts are ignored.
     */
    public static s getRequestQueue(Context context) {
        if (requestQueue == null) {
            new RequestQueueHolder(context);
        }
        return requestQueue;
    }
}
