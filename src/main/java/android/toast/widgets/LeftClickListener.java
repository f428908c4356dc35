/*
 * Left-button click handler for MSwitch: marks the left side selected, then reports true to the
 * SwitchListener.
 */
package android.toast.widgets;

import android.view.View;

class LeftClickListener implements View.OnClickListener {

    final MSwitch switchView;
    final SwitchListener listener;

    LeftClickListener(MSwitch view, SwitchListener listener) {
        this.switchView = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switchView.selectLeft();
        // Reported on every click, even when the left side was already selected and selectLeft
        // changed nothing.
        listener.onSwitchChanged(true);
    }
}
