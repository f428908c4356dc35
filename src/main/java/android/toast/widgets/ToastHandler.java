package android.toast.widgets;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 adds the current view to the window, message 1 removes the shown one.
 */
class ToastHandler extends Handler {

    final ToastWindow owner;

    ToastHandler(ToastWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (owner.view != null) {
                    // Recorded so that message 1 removes the view actually added, even if view is
                    // replaced meanwhile.
                    owner.shownView = owner.view;
                    owner.windowManager.addView(owner.shownView, owner.layoutParams);
                    if (owner.duration != 0) {
                        owner.scheduleHide();
                    }
                }
                break;
            case 1:
                if (owner.shownView != null) {
                    owner.windowManager.removeView(owner.shownView);
                    owner.shownView = null;
                    // A hide task scheduled for an earlier timed view is cancelled too, even when
                    // duration is now 0. purge drops cancelled tasks from the timer queue.
                    if (owner.hideTask != null && !owner.hideTask.cancel()) {
                        owner.timer.purge();
                    }
                }
            default:
                break;
        }
    }
}
