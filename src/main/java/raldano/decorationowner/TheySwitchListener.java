/*
 * Applies the mode switch to TheyFragment. The chosen side sets workerMode, shows its own refresh
 * layout and hides the other. It then loads that side's data, which fetches only if the list is
 * still empty.
 */
package raldano.decorationowner;

import android.toast.widgets.SwitchListener;
import android.view.View;

class TheySwitchListener implements SwitchListener {

	final TheyFragment owner;

	TheySwitchListener(TheyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSwitchChanged(boolean isLeft) {
		if (isLeft) {
			owner.workerMode = true;
			owner.leftRefresh.setVisibility(View.VISIBLE);
			owner.rightRefresh.setVisibility(View.GONE);
			owner.loadLeftCache();
		} else {
			owner.workerMode = false;
			owner.rightRefresh.setVisibility(View.VISIBLE);
			owner.leftRefresh.setVisibility(View.GONE);
			owner.loadRightCache();
		}
	}
}
