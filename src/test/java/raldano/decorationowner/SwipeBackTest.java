/*
 * Opens each of three screens from FAMain through its entry taps, then checks that a leftward
 * swipe across the whole screen keeps it open and a rightward swipe closes it and returns to
 * FAMain. Each loop step starts from the FAMain the previous step returned to.
 */
package raldano.decorationowner;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackTest {

	/** A drag from the left edge closes each picture-select screen; a drag the other way leaves it open. */
	@Test
	public void dragFromTheLeftEdgeClosesThePictureSelectScreens() throws Exception {
		Driver d = new Driver().savedLogin("13800138000", "123456").launch();
		String[][] entries = {{"tab_0_li", "i_0", "_bt_decor"}, {"tab_0_li", "i_0", "_bt_design"}, {"tab_4_li", "_fr_userinfo"}};
		Class<?>[] screens = {ADecorPublish.class, ADesignPublish.class, AUserInfo.class};
		for (int i = 0; i < screens.length; i++) {
			for (String tap : entries[i]) d.tap(tap);
			Activity screen = d.top();
			assertSame(screens[i], screen.getClass());
			// Null targets the whole screen, and false swipes left.
			d.swipe(null, false);
			assertSame(screen, d.top());
			d.swipe(null, true);
			assertTrue(screen.isDestroyed() && d.top() instanceof FAMain);
		}
	}
}
