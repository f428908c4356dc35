/*
 * A flag of RESULT_SUCCESSFUL comes with the parsed record and an empty message;
 * RESULT_UNSUCCESSFUL comes with a null record and an error text.
 */
package android.hx.net.request;

import android.hx.json.JsonRecord;

public interface RequestCallback {

    public static final int RESULT_SUCCESSFUL = 7;
    public static final int RESULT_UNSUCCESSFUL = 0;

    void onResult(final int flag, JsonRecord json, final String msg);

}
