/*
 * Invoked when the yes button of PopupHelper's yes/no popup is clicked.
 */
package android.toast.widgets;

public interface YesCallback {

    public void onYes();
}
