/*
 * Receives the outcome of BaseActivity.sendRequest: either the JSON response or an error code from
 * 0 to 4 with a message.
 */
package android.toast.widgets;

@Deprecated
public interface RequestCallback {

    void onError(int errorCode, String errorMessage);

    void onSuccess(Object result);
}
