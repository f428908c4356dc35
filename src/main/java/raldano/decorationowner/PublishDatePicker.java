/*
 * Turns a date chosen in a date dialog into the button's label and into the screen's startTime, a
 * string of the form year-MM-ddTHH:mm:ssZ.
 */
package raldano.decorationowner;

import android.toast.widgets.DateSelectListener;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;
import java.util.TimeZone;

class PublishDatePicker implements DateSelectListener {
	final ADecorPublish publish;
	final View view;
	
	PublishDatePicker(ADecorPublish publish, View view){
		this.publish = publish;
		this.view = view;
	}
	
	@Override
	public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
		String date = year+"-"+monthOfYear+"-"+dayOfMonth;
		((Button)view).setText(date);
		// This value is replaced a few lines below, so only the padded form remains once the call
		// returns.
		publish.startTime = date;
		// Single-digit values get a leading zero, so month 3 and day 7 become "03" and "07" while
		// 12 stays "12"; the button label above keeps the unpadded "3" and "7".
		String month = monthOfYear>=10 ? monthOfYear+"" : "0"+monthOfYear;
		String day = dayOfMonth>=10 ? dayOfMonth+"" : "0"+dayOfMonth;
		publish.startTime = year+"-"+month+"-"+day+"T";
		// The time part comes from the current UTC clock, not from the picker.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		publish.startTime += String.format("%02d:%02d:%02d", hour, minute, second)+"Z";
	}

}
