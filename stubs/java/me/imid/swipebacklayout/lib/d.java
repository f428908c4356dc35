/*
 * Stand-in for the layout table of the SwipeBackLayout library (me.imid.swipebacklayout.lib),
 * which is not served; written from its caller (me.imid.swipebacklayout.lib.a.b inflates
 * swipeback_layout, a layout whose root is a SwipeBackLayout). The app's resources hold it.
 */
package me.imid.swipebacklayout.lib;

public final class d {
	public static final int swipeback_layout = android.res.LayoutIds.swipeback_layout;
}
