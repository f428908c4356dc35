/*
 * Receives upload outcomes as a code plus a payload.
 */
package android.hx.net;

public interface UploadCallback {

    /**
     * UploadResponseHandler sends 0 with the JSON response, 1 with an error message and 2 with a
     * Float progress fraction.
     */
    void onResult(int resultCode, Object result);
}
