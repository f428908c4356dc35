/*
 * Called with true when the left button is clicked and with false for the right one.
 */
package android.toast.widgets;

public interface SwitchListener {

    void onSwitchChanged(boolean newState);
}
