/*
 * Confirm-button handler for the date picker popup: reads the DatePicker, passes year, month and
 * day to the callback, then dismisses the shared popup.
 */
package android.toast.widgets;

import android.view.View;
import android.widget.DatePicker;

final class DateSetListener implements View.OnClickListener {

    final DateSelectListener dateSelectListener;
    final DatePicker picker;

    DateSetListener(DateSelectListener listener, DatePicker datePicker) {
        this.dateSelectListener = listener;
        this.picker = datePicker;
    }

    @Override
    public void onClick(View view) {
        // With no callback the click does nothing and the popup stays open.
        if (dateSelectListener != null) {
            // DatePicker months are 0-based, so March (2) is reported as 3.
            dateSelectListener.onDateSet(picker.getYear(),
                    picker.getMonth() + 1,
                    picker.getDayOfMonth());
            PopupHelper.instance.dismiss();
        }
    }
}
