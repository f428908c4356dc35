/*
 * Two-button segmented switch: it inflates a layout holding a left and a right button, styles both
 * as unselected, and lets setOptions attach click handlers that select one side and report it to a
 * SwitchListener. The checked flag is true when the left side is selected; selectLeft and
 * selectRight restyle only when that flag actually changes. Clicks report nothing until setOptions
 * has been called, and clickSide simulates a tap, so the listener is notified just as for a real
 * one.
 */
package android.toast.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.res.ColorRes;
import android.res.DrawableRes;
import android.res.LayoutIds;
import android.res.ResourceIds;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class MSwitch extends LinearLayout {

    View container;
    Button leftButton, rightButton;
    Drawable leftDefaultBg, leftCheckedBg;
    Drawable rightDefaultBg, rightCheckedBg;
    int defaultTextColor, checkedTextColor;
    /**
     * Starts false while both buttons show the default style, so selectRight restyles nothing
     * until selectLeft has run once.
     */
    boolean checked = false;


    public MSwitch(Context context) {
        super(context);
        initViews();
    }

    public MSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Shared by all constructors: the layout is inflated without a parent and added as a child,
     * then drawables and colors are loaded and the default look is applied to both buttons.
     */
    private void initViews() {
        container = LayoutInflater.from(getContext()).inflate(LayoutIds.w_mswitch, null);
        if (container != null) {
            this.addView(container);
        }
        leftButton = (Button) container.findViewById(ResourceIds._bt_l);
        rightButton = (Button) container.findViewById(ResourceIds._bt_r);
        Resources resources = getResources();
        leftDefaultBg = resources.getDrawable(DrawableRes.x_mswitch_l_bg_def);
        leftCheckedBg = resources.getDrawable(DrawableRes.x_mswitch_l_bg_chk);
        rightDefaultBg = resources.getDrawable(DrawableRes.x_mswitch_r_bg_def);
        rightCheckedBg = resources.getDrawable(DrawableRes.x_mswitch_r_bg_chk);
        defaultTextColor = resources.getColor(ColorRes.x_mswitch_txcl_def);
        checkedTextColor = resources.getColor(ColorRes.x_mswitch_txcl_chk);
        leftButton.setBackgroundResource(DrawableRes.x_mswitch_l_bg_def);
        rightButton.setBackgroundResource(DrawableRes.x_mswitch_r_bg_def);
        leftButton.setTextColor(defaultTextColor);
        rightButton.setTextColor(defaultTextColor);
    }

    /**
     * Marks the left side checked and swaps the styles: the right button goes back to default and
     * the left button takes the checked style. Nothing happens when the left side is already
     * checked.
     */
    final void selectLeft() {
        if (!checked) {
            checked = true;

            rightButton.setBackgroundResource(DrawableRes.x_mswitch_r_bg_def);
            rightButton.setTextColor(defaultTextColor);

            leftButton.setBackgroundResource(DrawableRes.x_mswitch_l_bg_chk);
            leftButton.setTextColor(checkedTextColor);
        }
    }

    /**
     * Mirror of selectLeft: clears checked, resets the left button and gives the right button the
     * checked style. Nothing happens when checked is already false.
     */
    final void selectRight() {
        if (checked) {
            checked = false;

            leftButton.setBackgroundResource(DrawableRes.x_mswitch_l_bg_def);
            leftButton.setTextColor(defaultTextColor);

            rightButton.setBackgroundResource(DrawableRes.x_mswitch_r_bg_chk);
            rightButton.setTextColor(checkedTextColor);

        }
    }

    /**
     * Sets both titles and installs new click handlers that share one listener, replacing any
     * earlier handlers. Nothing happens if inflation produced no container.
     */
    public void setOptions(String leftTitle, String rightTitle, SwitchListener listener) {
        if (container != null) {
            leftButton = (Button) container.findViewById(ResourceIds._bt_l);
            rightButton = (Button) container.findViewById(ResourceIds._bt_r);
            leftButton.setText(leftTitle);
            rightButton.setText(rightTitle);
            leftButton.setOnClickListener(new LeftClickListener(this, listener));
            rightButton.setOnClickListener(new RightClickListener(this, listener));
        }
    }

    /**
     * true clicks the left button and false the right; performClick runs the handler set by
     * setOptions, so the listener fires as well.
     */
    public void clickSide(boolean side) {
        if (side) {
            leftButton.performClick();
        } else {
            rightButton.performClick();
        }
    }
}
