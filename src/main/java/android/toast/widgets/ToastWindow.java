/*
 * Shows an inflated icon-and-text view in a toast-type overlay window and hides it later. makeText
 * builds the view and passes it to getInstance, which reuses one shared ToastWindow. refresh and
 * hide post messages to a handler, and the handler adds or removes the view. For a non-zero
 * duration, the handler calls scheduleHide, and the timer then posts the hide message. Most of the
 * state sits in static fields that the handler and task read.
 */
package android.toast.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import android.res.AnimRes;
import android.res.LayoutIds;
import android.res.ResourceIds;
import pl.droidsonroids.gif.GifImageView;

/**
 * Shows a view in a toast-type window and hides it again after {@code duration} ms
 * (a duration of 0 keeps it shown until it is hidden explicitly).
 */
public class ToastWindow {

    static View shownView = null;

    private static Context context;
    static int duration = 1200;
    static WindowManager windowManager;
    static WindowManager.LayoutParams layoutParams;

    private static ToastWindow instance = null;

    static View view;
    static Timer timer;
    static Handler handler;
    TimerTask hideTask;

    /**
     * The context is set before initLayoutParams because that method reads it. The window manager
     * and layout parameters are built only here, so a context passed to getInstance later does not
     * change the window's size.
     */
    private ToastWindow(Context context, View view, int duration) {
        super();
        this.timer = new Timer();
        this.context = context;
        this.view = view;
        this.duration = duration;
        initLayoutParams();
        handler = new ToastHandler(this);
    }

    public static ToastWindow makeText(
            Context context, int icon, String message, int duration) {
        View rootView = LayoutInflater.from(context).
                inflate(LayoutIds.t_note, null);
        GifImageView imageView =
                (GifImageView) rootView.findViewById(ResourceIds._v);
        TextView textView = (TextView) rootView.findViewById(ResourceIds._tv);
        // An icon value of -1 hides the image view instead of loading a resource.
        if (icon == -1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(icon);
            imageView.setVisibility(View.VISIBLE);
        }
        if (message == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
        }
        instance = getInstance(context, rootView, duration);
        return instance;
    }

    /**
     * Later calls keep the existing timer, handler and layout parameters. They only replace the
     * context, the view and the duration used by the next show.
     */
    public static ToastWindow getInstance(Context context, View view, int duration) {
        if (instance == null) {
            instance = new ToastWindow(context, view, duration);
        }
        instance.context = context;
        instance.view = view;
        instance.duration = duration;
        return instance;
    }

    public static void dismiss() {
        handler.sendEmptyMessage(1);
    }

    private void initLayoutParams() {
        windowManager = (WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.setTitle("MToast");
        layoutParams.flags =
                WindowManager.LayoutParams
                        .FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.windowAnimations = AnimRes.anim_toast;

        // The width is 0.618 of the screen width, and the height is 0.618 of that width, with each
        // result truncated. For example, a 1080 px screen gives 667 by 412.
        layoutParams.width =
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.618f);
        layoutParams.height = (int) (layoutParams.width * 0.618f);

        layoutParams.gravity = Gravity.CENTER;
    }

    /**
     * Each call creates a new task, so hideTask refers only to the latest one, which the handler
     * cancels on hide.
     */
    final void scheduleHide() {
        hideTask = new HideTask(this);
        timer.schedule(hideTask, duration);
    }

    /**
     * Hide is posted before show. Both go to the same handler, so the old view is removed before
     * the current view is added.
     */
    public void refresh() {
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(0);
    }

    public void hide() {
        handler.sendEmptyMessage(1);
    }
}
