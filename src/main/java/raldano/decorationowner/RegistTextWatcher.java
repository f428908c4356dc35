package raldano.decorationowner;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the verify button (message 1) when the phone field holds PHONE_LENGTH digits and
 * disables it (message 2) otherwise; while the countdown runs the button is left alone.
 */
class RegistTextWatcher implements TextWatcher{
	final ARegist activity;
	
	RegistTextWatcher(ARegist parent){
		activity = parent;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after){
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count){
	}
	
	@Override
	public void afterTextChanged(Editable s){
		if(activity.counting)
			return;
		if(s.length() == activity.PHONE_LENGTH && TextUtils.isDigitsOnly(s))
			activity.handler.sendEmptyMessage(1);
		else
			activity.handler.sendEmptyMessage(2);
	}
}
