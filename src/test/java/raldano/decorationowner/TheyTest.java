/*
 * Covers the workers and designers tab, a worker's or designer's profile, and the appointment
 * form. pros and list read the server's lists, and loggedIn launches with the saved owner login.
 * The tests compare the shown texts with those replies through CasesTest.text, then drive taps,
 * drags and typing and check the server's state afterwards. One test also checks that a relaunch
 * shows the saved worker list until a refresh.
 */
package raldano.decorationowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static raldano.decorationowner.CasesTest.text;

import android.hx.pages.mgallery.AMGallery;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The workers/designers tab, a worker's or designer's profile and the appointment. */
@RunWith(RobolectricTestRunner.class)
public class TheyTest {
	/** The stand-in's first page of workers or designers. */
	static JSONArray pros(String kind) throws Exception {
		// Uses empty filters and the first page of 20; the reply's array key is the kind plus "s".
		return Driver.api("search_" + kind + "?native_place=&skills=&design_year=&from_idx=1&ret_length=20", null).getJSONArray(kind + "s");
	}

	static JSONArray list(String path, String userId, String key) throws Exception {
		return Driver.api(path + "?user_id=" + userId, null).getJSONArray(key);
	}

	static Driver loggedIn() throws Exception {
		return new Driver().savedLogin("13800138000", "123456").launch();
	}

	@Test
	public void workersTabSwitchesRefreshesLoadsMoreShowsItsCopyOnReturnAndOpensAProfile() throws Exception {
		Driver d = new Driver().launch().tap("tab_2_li");
		JSONArray workers = pros("worker"), designers = pros("designer");
		// The first three names must match the server's order.
		for (int i = 0; i < 3; i++)
			assertEquals(workers.getJSONObject(i).getString("name"), text(d, "_tv_name", i));
		assertEquals(workers.getJSONObject(0).getString("nativePlace"), text(d, "_tv_nativeplace"));
		// _bt_r switches the page to designers and _bt_l back to workers.
		d.tap("_bt_r");
		assertEquals(designers.getJSONObject(0).getString("name"), text(d, "_tv_name"));
		assertEquals("设计年限:" + designers.getJSONObject(0).getString("designYear") + "年", text(d, "_tv_"));
		// Two upward drags on the list load more until the end toast appears.
		d.tap("_bt_l").drag("_sr_l", false).drag("_sr_l", false);
		assertEquals(CasesTest.END, d.lastToast);

		// The app is left; meanwhile the first worker renames himself. On return the saved copy is shown.
		String id = workers.getJSONObject(0).getString("userId"), name = workers.getJSONObject(0).getString("name");
		d.back();
		// The rename reaches only the server; the relaunched tab must still show the old name from
		// its saved copy.
		Driver.api("edit_user_info", new JSONObject().put("userId", id).put("nickname", name + "师").toString());
		d.launch();
		assertEquals(name, text(d, "_tv_name"));
		// A downward drag refreshes the list, which then shows the server's current name.
		d.drag("_sr_l", true);
		assertEquals(pros("worker").getJSONObject(0).getString("name"), text(d, "_tv_name"));
		d.row("_lv_l", 0);
		assertTrue(d.top() instanceof ATheyDetail);
		// The profile screen fetches anew and shows the renamed worker.
		assertEquals(name + "师", text(d, "_tv_name"));
	}

	@Test
	public void profileShowsHeaderCasesWithTheirPicturesStandardsCommentsAndTheAppointment() throws Exception {
		Driver d = loggedIn().tap("tab_2_li").row("_lv_l", 0);
		JSONObject w = pros("worker").getJSONObject(0);
		String id = w.getString("userId");
		assertEquals(w.getString("name"), text(d, "_tv_name"));
		assertEquals(w.getString("skills"), text(d, "_tv_skills"));
		assertEquals(w.getString("teamNum"), text(d, "_tv_teamnum"));
		assertEquals(w.getString("onDoingProject"), text(d, "_tv_ondoingprojectnum"));
		// Counts are shown with a "+" suffix, and the process and credit counts are the lengths of
		// the server's lists.
		assertEquals(w.getString("projectCaseNum") + "+", text(d, "_tv_completedprojectnum"));
		JSONArray standards = list("view_project_standard", id, "projectStandard"), comments = list("worker_comment_list", id, "commentList");
		assertEquals(standards.length() + "+", text(d, "_tv_process"));
		assertEquals(comments.length() + "+", text(d, "_tv_credit"));

		JSONObject c = list("worker_project_case", id, "cases").getJSONObject(0);
		d.tap("_iv_layout");
		assertTrue(d.top() instanceof AMGallery);
		// The case image opens the gallery on the first picture's subtitle, and its total is the
		// case's subCaseCount.
		assertEquals(CasesTest.pictures(c).getJSONObject(0).getString("subTitle"), text(d, "_tv_title"));
		assertEquals(c.getString("subCaseCount"), text(d, "_tv_total"));

		d.back().tap("_li_process");
		JSONArray kinds = Driver.api("data_dictionary", null).getJSONArray("projectStandardDictionary");
		int k = 0;
		while (!kinds.getJSONObject(k).getString("id").equals(standards.getJSONObject(0).getString("standardType"))) k++;
		assertEquals(kinds.getJSONObject(k).getString("description"), text(d, "_tv_"));
		d.tap("_li_credit");
		assertEquals(comments.getJSONObject(0).getString("nickname"), text(d, "_tv_nickname"));
		assertEquals(comments.getJSONObject(0).getString("commentTime"), text(d, "_tv_time"));
		assertEquals(comments.getJSONObject(0).getString("content"), text(d, "_tv_comment"));

		d.tap("_tv_right");
		assertTrue(d.top() instanceof AAppoint);
	}

	/** The note the appointment screen shows: its text, after checking that it carries its icon. */
	static String note(Driver d) {
		// The note must carry an icon, so a bare text view fails here.
		assertNotNull(((ImageView) d.view("_v")).getDrawable());
		return text(d, "_tv");
	}

	@Test
	public void appointmentChecksNameTelAndMessageThenTheStandInHoldsItAndCancelLeaves() throws Exception {
		Driver d = loggedIn().tap("tab_2_li").row("_lv_l", 0).tap("_tv_right");
		// Each OK tap with a field still empty shows the note for that field, checked in the order
		// name, phone, message.
		assertEquals("请填写姓名", note(d.tap("_bt_ok")));
		assertEquals("请填写联系方式", note(d.type("_et_name", "李四").tap("_bt_ok")));
		assertEquals("在这里说两句吧！", note(d.type("_et_telnumber", "13811112222").tap("_bt_ok")));
		d.type("_et_content", "周末来量房").tap("_bt_ok");
		assertEquals("预约成功！", d.lastToast);
		assertTrue(d.top() instanceof ATheyDetail);
		String to = pros("worker").getJSONObject(0).getString("userId");
		JSONArray orders = list("orders", to, "orders");
		assertEquals(1, orders.length());
		JSONObject o = orders.getJSONObject(0);
		// fromUserId 1001 is the logged-in owner; the order must carry exactly the typed name,
		// phone and message.
		assertEquals("1001 李四 13811112222 周末来量房", o.getString("fromUserId") + " " + o.getString("nickname") + " "
				+ o.getString("telNum") + " " + o.getString("message"));

		// Cancel leaves the form without adding a second order.
		d.tap("_tv_right").type("_et_name", "王五").tap("_bt_cancel");
		assertTrue(d.top() instanceof ATheyDetail);
		assertEquals(1, list("orders", to, "orders").length());
	}

	@Test
	public void designerProfileShowsSchoolIdeaAndDesignCasesAndNoAppointmentLoggedOut() throws Exception {
		// Launched without savedLogin, so the app is logged out.
		Driver d = new Driver().launch().tap("tab_2_li").tap("_bt_r").row("_lv_r", 0);
		JSONObject p = pros("designer").getJSONObject(0);
		assertEquals(p.getString("school"), text(d, "_tv_skills"));
		assertEquals("设计理念:" + p.getString("designIdea"), text(d, "_tv_description"));
		JSONObject c = list("designer_project_case", p.getString("userId"), "cases").getJSONObject(0);
		assertEquals(c.getString("subCaseCount"), text(d.tap("_iv_layout"), "_tv_total"));
		d.back().tap("_tv_right");
		// A logged-out appointment tap shows a toast and stays on the profile.
		assertEquals("您还未登陆，不能预约！", d.lastToast);
		assertTrue(d.top() instanceof ATheyDetail);
	}
}
