/*
 * Right-button click handler for MSwitch: marks the right side selected, then reports false to the
 * SwitchListener.
 */
package android.toast.widgets;

import android.view.View;

class RightClickListener implements View.OnClickListener {

    final MSwitch switchView;
    final SwitchListener listener;

    RightClickListener(MSwitch view, SwitchListener listener) {
        this.switchView = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switchView.selectRight();
        // Reported on every click, even when selectRight changed nothing.
        listener.onSwitchChanged(false);
    }
}
