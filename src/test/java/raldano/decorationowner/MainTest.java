/*
 * Drives the main screen through a Driver and checks three flows: tab switching, the home banner
 * with its publish popup, and the More tab through logout. Each test builds a fresh Driver, acts
 * on views by their id names and reads state back from FAMain's fields (viewPager, fragments,
 * banner). Expected values come from server replies fetched with Driver.api, so the assertions
 * follow whatever data the server holds. tabColor and res turn a tab label's color and an image's
 * drawable resource into values the tests can compare.
 */
package raldano.decorationowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hx.cache.PreferenceUtils;
import android.hx.net.UrlUtil;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raldano.DecorationApp;
import raldano.decorowner.R;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	DecorationApp app = (DecorationApp) RuntimeEnvironment.getApplication();

	/**
	 * Reports whether a view is present, returning false both when the lookup returns null and
	 * when it fails with an AssertionError, so a test can assert absence instead of stopping at
	 * the lookup.
	 */
	static boolean shown(Driver d, String id) {
		try {
			return d.view(id) != null;
		} catch (AssertionError e) {
			return false;
		}
	}

	/**
	 * ids maps tab indexes 0 to 4 to their label views, so any other index throws; the selected
	 * tab's label carries txcl_prs and the others carry txcl_def.
	 */
	static int tabColor(FAMain main, int tab) {
		int[] ids = {R.id.tab_0_tv, R.id.tab_1_tv, R.id.tab_2_tv, R.id.tab_3_tv, R.id.tab_4_tv};
		return ((TextView) main.findViewById(R.id.tabs).findViewById(ids[tab])).getCurrentTextColor();
	}

	@Test
	public void tabsSwitchPagesByTapAndBySwipe() throws Exception {
		Driver d = new Driver().launch();
		FAMain main = (FAMain) d.top();
		int on = app.getResources().getColor(R.color.txcl_prs), off = app.getResources().getColor(R.color.txcl_def);
		d.tap("tab_3_li");
		assertEquals(3, main.viewPager.getCurrentItem());
		assertTrue(main.fragments.get(3) instanceof BidFragment);
		assertEquals(on, tabColor(main, 3));
		assertEquals(off, tabColor(main, 0));
		// A rightward swipe goes to the previous page, from 3 to 2, and moves the selected color
		// with it.
		d.swipe("_vp", true);
		assertEquals(2, main.viewPager.getCurrentItem());
		assertEquals(on, tabColor(main, 2));
		assertEquals(off, tabColor(main, 3));
		// the workers page is the one on screen, with the server's first worker
		org.json.JSONObject first = Driver.api("search_worker?from_idx=1&ret_length=20", null).getJSONArray("workers").getJSONObject(0);
		String worker = first.getString("name");
		assertEquals(worker, ((TextView) d.view("_tv_name")).getText().toString());
		d.swipe("_vp", false);
		assertEquals(3, main.viewPager.getCurrentItem());
		// A drag that rests right on the next page (the pager drags from a slop and a pixel on) and lifts: the pager
		// selects that page with no settling.
		View vp = d.view("_vp");
		// The finger runs from w-1 to -2-slop, and the pager counts the drag only past slop+1.
		// With w=480 and slop 16 that is 479 to -18, which is 497 pixels, or 480 counted: exactly
		// one page.
		float w = vp.getWidth(), y = vp.getHeight() / 2f, to = -2 - ViewConfiguration.get(app).getScaledPagingTouchSlop();
		Driver.finger(vp, w - 1, y, to, y, 400);
		// idle() runs the pending work of the lift before the current page is read.
		assertEquals(4, ((FAMain) d.idle().top()).viewPager.getCurrentItem());
		d.tap("tab_4_li");
		assertEquals(app.getString(R.string.more), ((TextView) d.view("_tv_center")).getText().toString());
		assertEquals(off, tabColor(main, 3));

		// Left from the more tab after the workers tab, the app opens again on the more tab; the workers page first
		// shows its saved copy, though the first worker was renamed meanwhile.
		d.tap("tab_2_li").tap("tab_4_li").back();
		// The rename only changes the server; the old name expected below shows that the page
		// keeps its saved list rather than fetching again.
		Driver.api("edit_user_info", new org.json.JSONObject().put("userId", first.getString("userId")).put("nickname", worker + "师").toString());
		main = (FAMain) d.launch().top();
		assertEquals(4, main.viewPager.getCurrentItem());
		assertEquals(app.getString(R.string.more), ((TextView) d.view("_tv_center")).getText().toString());
		assertEquals(worker, ((TextView) d.tap("tab_2_li").view("_tv_name")).getText().toString());
	}

	/**
	 * Gives the resource id the image view's drawable was created from, which tells the checked
	 * banner dot from the default one.
	 */
	static int res(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void homeBannerAdvancesOnceAndPublishPopupOffersItsChoices() throws Exception {
		// savedLogin stores the credentials before launch, and the three seconds of waiting give
		// the banner timer time to fire.
		Driver d = new Driver().savedLogin("13800138000", "123456").launch().waitFor(3);
		HomeFragment home = (HomeFragment) ((FAMain) d.top()).fragments.get(0);
		// the banner timer posts one advance, by design: page 1 with its dot
		assertEquals(1, home.banner.getCurrentItem());
		assertEquals(R.drawable.img_rb_chk, res(home.indicators[1]));
		assertEquals(R.drawable.img_rb_def, res(home.indicators[0]));
		d.waitFor(5);
		assertEquals(1, home.banner.getCurrentItem());
		// i_0 opens the publish popup; the mend choice only shows a toast and closes it.
		d.tap("i_0").tap("_bt_mend");
		assertEquals("此项还未开发，敬请期待！", d.lastToast);
		assertFalse(shown(d, "_bt_mend"));
		d.tap("i_0").tap("_bt_cancel");
		assertFalse(shown(d, "_bt_decor"));
		d.tap("i_0").tap("_bt_decor");
		assertTrue(d.top() instanceof ADecorPublish);
		d.back();
		assertTrue(d.top() instanceof FAMain);
		d.tap("i_0").tap("_bt_design");
		assertTrue(d.top() instanceof ADesignPublish);
	}

	@Test
	public void moreTabOpensTheListsAndLogoutShowsLoggedOut() throws Exception {
		Driver d = new Driver().savedLogin("13800138000", "123456").launch().tap("tab_4_li");
		// Mirrors the app's own login body, with type "0" and the password passed through
		// UrlUtil.encrypt; the nickname in the reply is what the More tab must show.
		String login = "{\"type\":\"0\",\"telNumber\":\"13800138000\",\"password\":\"" + UrlUtil.encrypt("123456") + "\"}";
		assertEquals(Driver.api("login", login).getString("nickname"), ((TextView) d.view("_tv_name")).getText().toString());
		// opens[i] is the screen that items[i] must open, and back must always return to FAMain.
		Class<?>[] opens = {AMyPros.class, AMyBids.class, AMyHistoryPros.class, AUserInfo.class};
		String[] items = {"_li_0", "_li_1", "_li_2", "_fr_userinfo"};
		for (int i = 0; i < items.length; i++) {
			assertEquals(opens[i], d.tap(items[i]).top().getClass());
			assertTrue(d.back().top() instanceof FAMain);
		}
		// _bt_submit logs out: the app state, the saved login id and the saved password are all
		// cleared.
		d.tap("_bt_submit");
		assertFalse(app.isLoggedIn());
		assertNull(PreferenceUtils.getLoginId(app));
		assertNull(PreferenceUtils.getPassword(app));
		assertEquals("请登录先，亲！", ((TextView) d.view("_tv_name")).getText().toString());
		assertFalse(shown(d, "_li_projects"));
		assertFalse(shown(d, "_bt_submit"));
		assertTrue(d.tap("_fr_userinfo").top() instanceof ALogin);
		// When logged out, the publish entry shows a toast instead of opening the popup.
		d.back().tap("tab_0_li").tap("i_0");
		assertEquals("您还没有登录呢，请登录后再来点击发布吧！", d.lastToast);
		assertFalse(shown(d, "_bt_decor"));
	}
}
