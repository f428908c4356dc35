/*
 * Receives the picked date; the month is 1-based because DateSetListener adds one.
 */
package android.toast.widgets;

public interface DateSelectListener {

    void onDateSet(int year, int month, int day);
}
