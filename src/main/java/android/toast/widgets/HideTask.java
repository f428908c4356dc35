/*
 * A one-shot timer task that posts message 1 to the toast's handler, which hides the shown view.
 */
package android.toast.widgets;

import java.util.TimerTask;

class HideTask extends TimerTask {

    final ToastWindow owner;

    HideTask(ToastWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(1);
        if (!this.cancel()) {
            owner.timer.purge();
        }
    }
}
