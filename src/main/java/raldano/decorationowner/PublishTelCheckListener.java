/*
 * Requests a change only when the switch state differs from AUserInfo.isPublishTel, so setting the
 * switch to its current state sends nothing.
 */
package raldano.decorationowner;

import android.widget.CompoundButton;

class PublishTelCheckListener implements CompoundButton.OnCheckedChangeListener
{

	final AUserInfo activity;

	PublishTelCheckListener(AUserInfo a)
	{
		activity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (activity.isPublishTel != isChecked)
			activity.requestPublishTel(isChecked);
	}

}
