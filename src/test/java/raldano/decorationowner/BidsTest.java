/*
 * Drives the bid market tab and the my-bids pages through Driver and compares what they show with
 * lists fetched straight from the server. The market test builds up 22 decoration projects so that
 * paging shows. It then checks first load, load-more, the end note, the details and gallery pages,
 * and the saved copy shown after leaving and returning. The my-bids test ignores a bid, adopts
 * another and stops a project, checking both the screen and the server after each step.
 * freshProcess resets the static state those screens keep, since statics outlive a single test in
 * one JVM.
 */
package raldano.decorationowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hx.pages.mgallery.AMGallery;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The bid market tab with a bid's details, and my bids: adopt, ignore, stop bidding. */
@RunWith(RobolectricTestRunner.class)
public class BidsTest {
	/**
	 * The toast expected when a load-more finds nothing new.
	 */
	static final String END = "到此为止了，已经没有更多数据了啦！";

	/** A new process: the app's static tab, mode and filter state as at start. */
	@Before
	public void freshProcess() {
		// The tab and filter fields are static, so without this reset one test's choices would
		// carry into the next.
		FAMain.lastTab = FAMain.selectedTab = 0;
		BidFragment.projectType = BidFragment.layout = BidFragment.budget = "";
		BidFragment.mode = BidFragment.decorPageIndex = 1;
	}

	static String text(Driver d, String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	static int rows(Driver d, String list) {
		ListView l = (ListView) d.view(list);
		// Header rows are subtracted so only data rows are counted.
		return l.getCount() - l.getHeaderViewsCount();
	}

	/** The stand-in's open projects of a kind (1 decoration, 0 design) on page 1 for the given filters. */
	static JSONArray market(String kind, String type, String layout, String budget) throws Exception {
		// Always asks for page one, from_idx=1 with 20 rows, so lengths compare with what a list
		// shows on its first load.
		return Driver.api("search_bid?projectType=" + type + "&layout=" + layout + "&budget=" + budget + "&from_idx=1&ret_length=20&kind=" + kind, null)
				.getJSONArray("projectBids");
	}

	static void publish(String owner, String apartment) throws Exception {
		// Each call adds an open decoration project, kind 1, for the given owner, and the
		// apartment name tells the projects apart.
		Driver.api("publish_requirement", "{\"createUserId\":\"" + owner + "\",\"kind\":\"1\",\"projectType\":\"1\",\"area\":\"80\",\"address\":\"一路\","
				+ "\"apartment\":\"" + apartment + "\",\"layout\":\"2\",\"budget\":\"3\",\"description\":\"新房\"}");
	}

	/** Scrolls the list to its end as a finger does, then pulls up once more. */
	static Driver pullUpAtEnd(Driver d, String layout, String list) {
		// At most 30 drags, so a list that never reports its end cannot loop forever; the final
		// drag on the refresh layout is the pull-up that asks for more.
		for (int i = 0; i < 30 && d.view(list).canScrollVertically(1); i++) d.drag(list, false);
		return d.drag(layout, false);
	}

	@Test
	public void bidMarketSwitchesRefreshesLoadsMoreOpensDetailsAndShowsItsCopyOnReturn() throws Exception {
		Driver d = new Driver();
		// Others publish until the market holds 22 decoration projects: a page of 20 and 2 more.
		for (int i = market("1", "", "", "").length(); i < 22; i++) publish("1002", "新苑" + i);
		d.launch().tap("tab_3_li");
		// decor holds 22 here, because the loop topped up whatever the server already held to that
		// count.
		JSONArray decor = market("1", "", "", ""), design = market("0", "", "", "");
		assertEquals(20, rows(d, "_lv_l"));
		assertEquals(decor.getJSONObject(0).getString("projectTitle"), text(d, "_tv_projecttitle"));
		pullUpAtEnd(d, "_sr_l", "_lv_l");
		// Load-more fetched the 2 left over after the first page of 20.
		assertEquals(22, rows(d, "_lv_l"));
		// The design list's first load pages on its own: the decoration list goes on after its page 2.
		assertEquals(design.length(), rows(d.tap("_bt_r"), "_lv_r"));
		assertEquals(design.getJSONObject(0).getString("projectTitle"), text(d, "_tv_projecttitle"));
		// Back on the decoration list, another pull-up finds nothing past the 22 and shows END,
		// keeping the rows.
		pullUpAtEnd(d.tap("_bt_l"), "_sr_l", "_lv_l");
		assertEquals(END, d.lastToast);
		assertEquals(22, rows(d, "_lv_l"));

		// A row opens its details, whose picture opens the gallery.
		JSONObject first = decor.getJSONObject(0);
		d.row("_lv_l", 0);
		assertTrue(d.top() instanceof ABidDetails);
		assertEquals(first.getString("apartment"), text(d, "_tv_apartment"));
		assertEquals(first.getString("layout"), text(d, "_tv_layout"));
		d.tap("_iv_layoutpic");
		assertTrue(d.top() instanceof AMGallery);
		assertEquals(first.getString("description"), text(d, "_tv_title"));
		// Two backs close the gallery and then the details; the next back leaves the app.
		d.back().back();

		// The app is left; meanwhile a project is published. On return the saved copy is shown until a refresh.
		d.back();
		publish("1003", "后来苑");
		d.launch().tap("tab_3_li");
		// On return the 22 saved rows are shown with the old first title, without the project
		// published meanwhile.
		assertEquals(22, rows(d, "_lv_l"));
		assertEquals(first.getString("projectTitle"), text(d, "_tv_projecttitle"));
		d.drag("_sr_l", true);
		// A pull-down refresh replaces them with the server's first page of 20, now topped by the
		// current first project.
		assertEquals(20, rows(d, "_lv_l"));
		assertEquals(market("1", "", "", "").getJSONObject(0).getString("projectTitle"), text(d, "_tv_projecttitle"));
	}

	static JSONArray list(String path, String key) throws Exception {
		return Driver.api(path, null).getJSONArray(key);
	}

	static List<String> ids(JSONArray a, String key) throws Exception {
		List<String> ids = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) ids.add(a.getJSONObject(i).getString(key));
		return ids;
	}

	@Test
	public void myBidsIgnoreAdoptAndStopBidding() throws Exception {
		// Logged in as user 1001, the second entry of the more tab opens my bids.
		Driver d = new Driver().savedLogin("13800138000", "123456").launch().tap("tab_4_li").tap("_li_1");
		JSONArray mine = list("user_project_view/my_bid?user_id=1001", "projects");
		assertTrue(d.top() instanceof AMyBids);
		assertEquals(mine.length(), rows(d, "_lv"));
		assertEquals(mine.getJSONObject(0).getString("projectTitle"), text(d, "_tv_projecttitle"));
		String project = mine.getJSONObject(0).getString("projectId"), bidsOf = "bid_detail?user_id=1001&project_id=" + project;
		JSONArray bids = list(bidsOf, "bids");
		d.row("_lv", 0);
		// The first project's row opens its bids, which are matched against bid_detail.
		assertEquals(bids.length(), rows(d, "_lv"));
		assertEquals(bids.getJSONObject(0).getString("bidUserName"), text(d, "_tv_name"));

		d.tap("_tv_ignore");
		assertEquals("忽略竞标？", text(d, "_tv"));
		d.tap("_bt_yes");
		// After the ignore, the server holds one bid fewer and no longer has the ignored bidder,
		// and the screen shows the same list.
		JSONArray left = list(bidsOf, "bids");
		assertEquals(bids.length() - 1, left.length());
		assertFalse(ids(left, "bidUserId").contains(bids.getJSONObject(0).getString("bidUserId")));
		assertEquals(left.length(), rows(d, "_lv"));
		assertEquals(left.getJSONObject(0).getString("bidUserName"), text(d, "_tv_name"));

		d.tap("_tv_adopt");
		assertEquals("您确定你要采用此竞标？", text(d, "_tv"));
		d.tap("_bt_yes");
		assertEquals("您采用了此招标！", d.lastToast);
		// Two seconds later the page has closed back to my bids, which is now one project shorter.
		d.waitFor(2);
		assertTrue(d.top() instanceof AMyBids);
		assertEquals(mine.length() - 1, rows(d, "_lv"));
		assertFalse(ids(list("user_project_view/my_bid?user_id=1001", "projects"), "projectId").contains(project));
		// The adopted project moves from my bids to the projects in progress, with the first
		// remaining bidder as its worker.
		assertTrue(ids(list("user_project_view/on_doing_project?user_id=1001", "projects"), "projectId").contains(project));
		assertEquals(left.getJSONObject(0).getString("bidUserId"),
				Driver.api("user_view_single_project?project_id=" + project, null).getJSONObject("worker").getString("userId"));

		// With the first project gone, the original second project now sits at row 0.
		JSONObject next = mine.getJSONObject(1);
		d.row("_lv", 0).tap("_tv_right");
		assertEquals("您确定要停止此招标？", text(d, "_tv"));
		d.tap("_bt_yes");
		assertEquals("停止了招标！", d.lastToast);
		d.waitFor(2);
		assertTrue(d.top() instanceof AMyBids);
		assertEquals(mine.length() - 2, rows(d, "_lv"));
		assertFalse(ids(list("user_project_view/my_bid?user_id=1001", "projects"), "projectId").contains(next.getString("projectId")));
		// A stopped project leaves my bids and also the market of its own kind.
		assertFalse(ids(market(next.getString("kind"), "", "", ""), "projectId").contains(next.getString("projectId")));
	}
}
