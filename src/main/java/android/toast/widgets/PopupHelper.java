/*
 * Manages one shared PopupWindow used for yes/no dialogs, a date picker and list popups. The
 * layout values live in static fields, so the single instance and every static helper read the
 * same state. getInstance creates the instance on its first call; after that it only overwrites
 * the anchor, content, size, gravity and offsets and reapplies the layout. Each show helper
 * inflates or receives content, calls getInstance, attaches click handlers that later dismiss
 * through PopupHelper.instance, then shows the popup at its anchor.
 */
package android.toast.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.res.AnimRes;
import android.res.LayoutIds;
import android.res.ResourceIds;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

public class PopupHelper {

    /**
     * These are static, so the assignments made through this in the constructor and through
     * instance in getInstance all write the same fields.
     */
    private static Context appContext;
    private static PopupWindow popupWindow;
    private static View contentView;
    private static View anchorView;
    private static int width, height, animStyle, gravity, xOffset, yOffset;
    /**
     * Package-visible so that the click listeners can dismiss the current popup.
     */
    static PopupHelper instance;

    /**
     * Runs only once, from getInstance. initPopup must come before applyLayout, because
     * applyLayout uses popupWindow.
     */
    private PopupHelper(Context appContext,
                        View anchorView, View contentView,
                        int width, int height,
                        int gravity, int offsetX, int offsetY) {
        this.appContext = appContext;
        this.contentView = contentView;
        this.anchorView = anchorView;
        this.width = width;
        this.height = height;
        this.xOffset = offsetX;
        this.yOffset = offsetY;
        this.gravity = gravity;
        initPopup();
        applyLayout();
    }

    /**
     * The context is used only when the instance is created; later calls keep the first window and
     * its context. applyLayout runs on both paths, so -128 arguments are always replaced by
     * defaults.
     */
    public static PopupHelper getInstance(Context appContext,
                                          View anchorView, View contentView,
                                          int width, int height,
                                          int gravity, int offsetX, int offsetY) {
        if (instance == null) {
            instance = new PopupHelper(appContext, anchorView, contentView, width, height, gravity, offsetX, offsetY);
        } else {
            instance.anchorView = anchorView;
            instance.contentView = contentView;
            instance.width = width;
            instance.height = height;
            instance.xOffset = offsetX;
            instance.yOffset = offsetY;
            instance.gravity = gravity;
            applyLayout();
        }
        return instance;
    }

    /**
     * Shows a centered yes/no popup as wide as the screen and 0.618 of that in height, e.g. 1080
     * px wide gives 667 px tall. An imgResId of -1 or a null message keeps the layout's own image
     * or text.
     */
    @Deprecated
    public static void showYesNoDialog(Context appContext, View anchorView,
                                       int imgResId, String message,
                                       final YesCallback yesCallback) {
        int width = appContext.getResources().getDisplayMetrics().widthPixels;
        int height = (int) (width * 0.618f);
        View popupView = LayoutInflater.from(appContext).inflate(LayoutIds.popup_yesno, null);
        if (imgResId != -1) {
            ((ImageView) popupView.findViewById(ResourceIds._iv)).setImageResource(imgResId);
        }
        if (message != null) {
            ((TextView) popupView.findViewById(ResourceIds._tv)).setText(message);
        }
        // Width and height are explicit here, so only gravity and the two offsets fall back, to
        // CENTER and 0.
        instance = getInstance(appContext, anchorView, popupView,
                width, height, -128, -128, -128);
        popupView.findViewById(ResourceIds._bt_yes).setOnClickListener(new YesClickListener(yesCallback));
        popupView.findViewById(ResourceIds._bt_no).setOnClickListener(new NoClickListener());
        instance.show();
    }

    /**
     * Shows a full-width, content-height popup at the bottom of the screen with the picker preset
     * to today; the yes button reports the date and dismisses, while cancel only dismisses.
     */
    @Deprecated
    public static void showDatePicker(Context appContext, View anchorView, DateSelectListener dateSelectCallback) {
        View popupView = LayoutInflater.from(appContext).inflate(LayoutIds.popup_datepicker, null);
        instance = getInstance(appContext, anchorView, popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, 0);
        // Set after getInstance, because applyLayout sets the animation from animStyle.
        popupWindow.setAnimationStyle(AnimRes.anim_popup_adapterview);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker datePicker = (DatePicker) popupView.findViewById(ResourceIds._dp);
        // With a null listener, changes inside the picker are not observed; the date is read when
        // yes is clicked.
        datePicker.init(year, month, day, null);
        popupView.findViewById(ResourceIds._bt_yes).setOnClickListener(new DateSetListener(dateSelectCallback, datePicker));
        popupView.findViewById(ResourceIds._bt_cancel).setOnClickListener(new DateCancelListener());
        instance.show();
    }

    /**
     * Shows caller-supplied content with Gravity.NO_GRAVITY, so the popup is placed by the given
     * offsets alone. The callback's AdapterView gets an item listener that reports the pick and
     * dismisses the popup.
     */
    public static void showListPopup(Context appContext, View anchorView, View contentView,
                                     int width, int height, int offsetX, int offsetY,
                                     ListPopupListener listPopupCallback) {
        instance = PopupHelper.getInstance(appContext, anchorView, contentView,
                width, height, Gravity.NO_GRAVITY, offsetX, offsetY);
        // The cancel view is optional; content without one closes only on an item pick or an
        // outside touch.
        View cancelView = contentView.findViewById(ResourceIds._tv_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(new CancelClickListener());
        }
        popupWindow.setAnimationStyle(AnimRes.anim_popup_adapterview);
        AdapterView adapterView = listPopupCallback.getListView();
        adapterView.setOnItemClickListener(new ListItemClickListener(listPopupCallback));
        instance.show();
    }

    /**
     * Focusable and outside-touchable with a non-null background, so the PopupWindow dismisses
     * itself on an outside touch or a back press; animStyle starts as the adapter-view animation.
     */
    private void initPopup() {
        popupWindow = new PopupWindow(appContext);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        animStyle = AnimRes.anim_popup_adapterview;
    }

    /**
     * Sets the content and size; update() applies them to a window that is already showing.
     * Gravity and offsets are only stored here and are read later by show. For example, a width of
     * -128 becomes MATCH_PARENT and a gravity of -128 becomes CENTER.
     */
    private static void applyLayout() {
        popupWindow.setContentView(contentView);
        // -128 marks a value that falls back to its default
        if (width == -128) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height == -128) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (animStyle == -128) {
            animStyle = AnimRes.anim_popup;
        }
        if (gravity == -128) {
            gravity = Gravity.CENTER;
        }
        if (xOffset == -128) {
            xOffset = 0;
        }
        if (yOffset == -128) {
            yOffset = 0;
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setAnimationStyle(animStyle);
        popupWindow.update();
    }


    /**
     * Any showing popup is dismissed first, because showAtLocation does nothing while the window
     * is showing. The popup is then shown at the stored gravity and offsets in anchorView's
     * window.
     */
    public void show() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAtLocation(anchorView, gravity, xOffset, yOffset);
    }


    /**
     * No-op when nothing is showing.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
