/*
 * These Robolectric tests drive the cases tab, a case's details and its picture gallery through
 * Driver, and check each screen against the backend's own answers, fetched with Driver.api. Each
 * test builds a new Driver, so the app's static state and the backend's data start afresh, and
 * likes made in one test do not carry into the next. Expected counts come from the same first page
 * of cases the app loads. So a filter check only holds while every case fits in that page.
 */
package raldano.decorationowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.hx.pages.mgallery.AMGallery;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cases tab, a case's details and the gallery of its pictures. */
@RunWith(RobolectricTestRunner.class)
public class CasesTest {
	/**
	 * The toast expected when a pull up at the list's end finds no further cases.
	 */
	static final String END = "到此为止了，已经没有更多数据了啦！";

	static String text(Driver d, String id) {
		return text(d, id, 0);
	}

	/**
	 * The k-th shown view with this id name, topmost window first, read as text.
	 */
	static String text(Driver d, String id, int k) {
		return ((TextView) d.view(id, k)).getText().toString();
	}

	/** The stand-in's first page of cases (flag 1 decoration, 0 design) for the given filters. */
	static JSONArray cases(String flag, String style, String layout, String budget) throws Exception {
		// Empty filters go out as empty parameters; the tests use them for the unfiltered list.
		// Only the first 20 cases are asked for, from index 1.
		return Driver.api("project_case?projectType=" + style + "&layout=" + layout + "&budget=" + budget + "&flag=" + flag
				+ "&from_idx=1&ret_length=20", null).getJSONArray("projects");
	}

	/** The cases shown in a two-column list. */
	static int count(Driver d, String list) {
		// The list's first child holds two column groups, so 7 cases show as 4 in one column plus
		// 3 in the other.
		ViewGroup columns = (ViewGroup) ((ViewGroup) d.view(list)).getChildAt(0);
		return ((ViewGroup) columns.getChildAt(0)).getChildCount() + ((ViewGroup) columns.getChildAt(1)).getChildCount();
	}

	/** The like count a user sees on the details of the first case, scrolled to. */
	static String firstCaseLikes(Driver d) {
		// Two upward drags scroll the details down to the like count; back then returns to the
		// list.
		String likes = text(d.row("_mcl_l", 0).drag(null, false).drag(null, false), "_tv_likenum");
		d.back();
		return likes;
	}

	@Test
	public void casesTabSwitchesRefreshesLoadsMoreFiltersAndShowsItsCopyOnReturn() throws Exception {
		Driver d = new Driver().launch().tap("tab_1_li");
		JSONArray decor = cases("1", "", "", ""), design = cases("0", "", "", "");
		assertEquals(decor.length(), count(d, "_mcl_l"));
		assertEquals(design.length(), count(d.tap("_bt_r"), "_mcl_r"));
		// A pull up at the end of the decoration list loads nothing more, so the first page
		// already holds every case.
		d.tap("_bt_l").drag("_sr_l", false);
		assertEquals(END, d.lastToast);
		assertEquals(decor.length(), count(d, "_mcl_l"));

		JSONObject style = Driver.api("data_dictionary", null).getJSONArray("styleDictionary").getJSONObject(0);
		// Option 0 of a condition tab lifts its filter, so option 1 is the first style in the
		// dictionary.
		d.tap("tab_0_li").row("_gv_conditions", 1);
		assertEquals(style.getString("description"), text(d, "tab_0_tv"));
		assertEquals(cases("1", style.getString("id"), "", "").length(), count(d, "_mcl_l"));
		d.tap("tab_0_li").row("_gv_conditions", 0);
		assertEquals(decor.length(), count(d, "_mcl_l"));

		// The app is left; meanwhile someone likes the first case. On return the saved copy is shown.
		String likes = decor.getJSONObject(0).getString("likeNum");
		// Back leaves the app. The like is then sent straight to the backend, where the app cannot
		// see it.
		d.back();
		Driver.api("click_like?user_id=1002&case_id=" + decor.getJSONObject(0).getString("caseId") + "&state=0", null);
		d.launch();
		assertEquals(decor.length(), count(d, "_mcl_l"));
		assertEquals(likes, firstCaseLikes(d));
		// A pull down refreshes from the backend, which replaces the saved copy.
		d.drag("_sr_l", true);
		String fresh = cases("1", "", "", "").getJSONObject(0).getString("likeNum");
		assertNotEquals(likes, fresh);
		assertEquals(fresh, firstCaseLikes(d));
	}

	/**
	 * A case's pictures are the sub_cases of its detail answer, asked for with the case's own user
	 * id.
	 */
	static JSONArray pictures(JSONObject c) throws Exception {
		return Driver.api("project_case_detail?case_id=" + c.getString("caseId") + "&user_id=" + c.getString("userId"), null)
				.getJSONArray("sub_cases");
	}

	/**
	 * Rereads the first page, so the count reflects likes sent since the test began.
	 */
	static int serverLikes(int row) throws Exception {
		return cases("1", "", "", "").getJSONObject(row).getInt("likeNum");
	}

	@Test
	public void caseDetailsShowTheCaseLikeAndUnlikeOnTheServerOpenThePicturesAndTheAppointment() throws Exception {
		// A saved login lets liking and appointments go through. Row 1 is the second case, the
		// same object as c.
		Driver d = new Driver().savedLogin("13800138000", "123456").launch().tap("tab_1_li").row("_mcl_l", 1);
		JSONObject c = cases("1", "", "", "").getJSONObject(1);
		assertEquals(c.getString("publishUserName"), text(d, "_tv_name"));
		assertEquals(c.getString("subCaseCount"), text(d, "_tv_pic_num"));
		assertEquals(c.getString("apartment"), text(d, "_tv_apartment"));
		assertEquals(c.getString("area") + "㎡", text(d, "_tv_area"));
		assertEquals(c.getString("layout"), text(d, "_tv_layout"));
		// The gallery's total must match the case's number of sub_cases, and it opens on the first
		// one.
		d.tap("_iv_layout");
		assertTrue(d.top() instanceof AMGallery);
		assertEquals(String.valueOf(pictures(c).length()), text(d, "_tv_total"));
		assertEquals(pictures(c).getJSONObject(0).getString("subTitle"), text(d, "_tv_title"));

		// The lower fields come into view only after two upward drags.
		d.back().drag(null, false).drag(null, false);
		assertEquals(c.getString("style"), text(d, "_tv_style"));
		assertEquals(c.getString("total") + "万", text(d, "_tv_budget"));
		assertEquals(c.getString("browseNum"), text(d, "_tv_browsenum"));
		int likes = c.getInt("likeNum");
		// Each tap toggles the like, so the count goes up by one and then back. The backend must
		// agree after each tap.
		assertEquals(String.valueOf(likes + 1), text(d.tap("_iv_like"), "_tv_likenum"));
		assertEquals(likes + 1, serverLikes(1));
		assertEquals(String.valueOf(likes), text(d.tap("_iv_like"), "_tv_likenum"));
		assertEquals(likes, serverLikes(1));

		d.tap("_bt_appoint");
		assertTrue(d.top() instanceof AAppoint);
	}

	@Test
	public void galleryShowsEachPictureWithTitleIndexAndTotalSwipesAndGoesBack() throws Exception {
		Driver d = new Driver().launch().tap("tab_1_li").tap("_bt_r").row("_mcl_r", 0).tap("_iv_layout");
		JSONArray pics = pictures(cases("0", "", "", "").getJSONObject(0));
		assertEquals(String.valueOf(pics.length()), text(d, "_tv_total"));
		// Each left swipe after the first picture moves one page on; the index shown counts from
		// 1.
		for (int i = 0; i < pics.length(); i++) {
			if (i > 0) d.swipe("_vp", false);
			assertEquals(pics.getJSONObject(i).getString("subTitle"), text(d, "_tv_title"));
			assertEquals(String.valueOf(i + 1), text(d, "_tv_index"));
		}
		// A right swipe goes back one page. With 5 pictures it shows the title at index 3 and the
		// index "4"; at least 2 pictures are needed.
		d.swipe("_vp", true);
		assertEquals(pics.getJSONObject(pics.length() - 2).getString("subTitle"), text(d, "_tv_title"));
		assertEquals(String.valueOf(pics.length() - 1), text(d, "_tv_index"));
		d.tap("_iv_back");
		assertTrue(d.top() instanceof ACaseDetails);
	}

	@Test
	public void loggedOutUserCanNeitherAppointNorLike() throws Exception {
		// No login is saved, so both actions must be refused with a toast and change nothing.
		Driver d = new Driver().launch().tap("tab_1_li").row("_mcl_l", 0).tap("_bt_appoint");
		assertEquals("您还未登陆，不能预约！", d.lastToast);
		assertTrue(d.top() instanceof ACaseDetails);
		String likes = text(d.drag(null, false).drag(null, false), "_tv_likenum");
		d.tap("_iv_like");
		assertEquals("您还没有登录哟，所以不要点啦！亲，好吗？", d.lastToast);
		assertEquals(likes, text(d, "_tv_likenum"));
		assertEquals(Integer.parseInt(likes), serverLikes(0));
	}

	/** Picks option `pos` of condition tab `tab` and returns the cases then shown. */
	static int pick(Driver d, int tab, int pos) {
		// Position 0 lifts the tab's filter, and position i + 1 picks the tab's dictionary entry
		// i.
		return count(d.tap("tab_" + tab + "_li").row("_gv_conditions", pos), "_mcl_l");
	}

	@Test
	public void conditionTabsFilterTheLoadedCasesAsTheStandInFiltersThem() throws Exception {
		Driver d = new Driver().launch().tap("tab_1_li");
		JSONObject dict = Driver.api("data_dictionary", null);
		JSONArray styles = dict.getJSONArray("styleDictionary"), layouts = dict.getJSONArray("layoutDictionary");
		for (int i = 0; i < styles.length(); i++)
			assertEquals(styles.getJSONObject(i).getString("description"), cases("1", styles.getJSONObject(i).getString("id"), "", "").length(), pick(d, 0, i + 1));
		// Lifting the style filter keeps it from narrowing the layout checks that follow.
		pick(d, 0, 0);
		for (int i = 0; i < layouts.length(); i++)
			assertEquals(layouts.getJSONObject(i).getString("description"), cases("1", "", layouts.getJSONObject(i).getString("id"), "").length(), pick(d, 1, i + 1));
		pick(d, 1, 0);
		// Budget codes 0..5: below 10, 10-20, 20-30, 30-40, 40-50, 50 and more (万).
		for (int code = 0; code < 6; code++)
			assertEquals("budget " + code, cases("1", "", "", String.valueOf(code)).length(), pick(d, 2, code + 1));
		// A style picked now keeps the budget picked before; 不限 on both shows every loaded case again.
		String style = cases("1", "", "", "5").getJSONObject(0).getString("style");
		// Finds the dictionary index of the first budget-5 case's style; the loop assumes that
		// style is listed.
		int s = 0;
		while (!styles.getJSONObject(s).getString("description").equals(style)) s++;
		assertEquals(cases("1", styles.getJSONObject(s).getString("id"), "", "5").length(), pick(d, 0, s + 1));
		pick(d, 0, 0);
		assertEquals(cases("1", "", "", "").length(), pick(d, 2, 0));
		// A switch lifts the style picked on the other side with its label; the design side filters its own loaded cases.
		pick(d, 0, s + 1);
		assertEquals("设计风格", text(d.tap("_bt_r"), "tab_0_tv"));
		assertEquals(cases("0", "", "", "").length(), count(d, "_mcl_r"));
		// Row 5 of the budget tab is code 4, because a code's row is the code plus 1.
		d.tap("tab_2_li").row("_gv_conditions", 5);
		assertEquals(cases("0", "", "", "4").length(), count(d, "_mcl_r"));
	}
}
