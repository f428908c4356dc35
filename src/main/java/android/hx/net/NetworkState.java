/*
 * Reports whether the device has an active network by asking ConnectivityManager on every call.
 * The context passed to isNetworkAvailable is stored before refreshState reads it.
 */
package android.hx.net;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * 用于检测网络状态的类
 * 用于检测手机网络状态的类
 *
 */
public class NetworkState {

    private static boolean connected;
    private static boolean firstCheck = true;

    private static Context context;


    /**
     * 通过ConnectivityManager类检测网络状态
     */
    private static void refreshState() {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as connected; its connection state is not checked.
        if (conn.getActiveNetworkInfo() == null) {
            connected = false;
        } else {
            connected = true;
        }

        // firstCheck turns false at the first offline result and stays false.
        if (!connected && firstCheck) {
            firstCheck = false;
        }
    }

    /**
     * 判断手机网络状态
     * @param c 上下文
     * @return 手机网络状态
     */
    public static boolean isNetworkAvailable(Context c) {
        context = c;
        refreshState();
        return connected;
    }
}
