/*
 * Receives a picked date, shows it on the given button, and stores it on ADesignPublish as a
 * timestamp string in predictStartTime.
 */
package raldano.decorationowner;

import android.toast.widgets.DateSelectListener;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;
import java.util.TimeZone;

class DesignPublishDateListener implements DateSelectListener {
	final ADesignPublish publish;
	final View view;
	DesignPublishDateListener(ADesignPublish publish, View v) {
		this.publish = publish;
		this.view = v;
	}
	@Override
	public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
		// The button text is unpadded, so month 3 and day 7 give "-3-7". The value stored here is
		// overwritten below.
		String time = year + "-" + monthOfYear + "-" + dayOfMonth;
		((Button) view).setText(time);
		publish.predictStartTime = time;
		
		String monthOfYearString = "";
		// Pads to two digits: month 3 becomes "03", and month 11 stays "11". The day is padded the
		// same way.
		if (monthOfYear < 10) {
			monthOfYearString = "0" + monthOfYear;
		} else {
			monthOfYearString += monthOfYear;
		}
		
		String dayOfMonthString = "";
		if (dayOfMonth < 10) {
			dayOfMonthString = "0" + dayOfMonth;
		} else {
			dayOfMonthString += dayOfMonth;
		}
		// Gives the form year-MM-dd followed by "T", for example "-03-07T" after the year. The
		// time is appended next.
		publish.predictStartTime = year + "-" + monthOfYearString + "-" + dayOfMonthString + "T";
		
		// The time comes from the current UTC clock, padded like the date, e.g. "09:05:07Z".
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		
		publish.predictStartTime += (String.format("%02d:%02d:%02d", hour, minute, second) + "Z");
	}
}
