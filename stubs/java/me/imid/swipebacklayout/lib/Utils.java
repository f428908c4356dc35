/*
 * Stand-in for the utility class of the SwipeBackLayout library (me.imid.swipebacklayout.lib),
 * which is not served; written from its caller (me.imid.swipebacklayout.lib.app.TranslucentSwipeListener
 * calls convertActivityToTranslucent when a touch comes down on the edge).
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;

public class Utils {

	/**
	 * The library turns the window translucent here (through hidden Activity methods) so the
	 * activity below shows while the content slides away. The JVM host draws no activity below,
	 * so this stand-in leaves the window as it is; the swipe and the closing work without it.
	 */
	public static void convertActivityToTranslucent(Activity activity) {
	}
}
