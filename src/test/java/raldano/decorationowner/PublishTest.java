package raldano.decorationowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static raldano.decorationowner.ProfileTest.assertPicked;
import static raldano.decorationowner.ProfileTest.assertShows;
import static raldano.decorationowner.ProfileTest.text;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import raldano.decorowner.R;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {

	/** Logged in, the Home tab's publish entry and its popup's choice (_bt_decor or _bt_design). */
	static Driver publishScreen(String choice) throws Exception {
		return new Driver().savedLogin("13800138000", "123456").launch().tap("tab_0_li").tap("i_0").tap(choice);
	}

	/** "_et_x text" types; a date button takes today; another button picks option `row` of its list. */
	static void fill(Driver d, String field, int row) {
		String[] w = field.split(" ", 2);
		if (w.length == 2) d.type(w[0], w[1]);
		else if (w[0].endsWith("time")) d.tap(w[0]).tap("_bt_yes");
		else d.tap(w[0]).row("_lv", row);
	}

	/** Picks the date again at a real UTC time with a one-digit hour, minute or second, waiting for one if need be:
	 *  the time a pick stamps then shows whether it is padded. */
	static void pickDateAtOneDigitTime(Driver d, String button) throws InterruptedException {
		long t = System.currentTimeMillis();
		if (t / 3600000 % 24 >= 10 && t / 60000 % 60 >= 10 && t % 60000 > 7000) Thread.sleep(60000 - t % 60000);
		fill(d, button, 0);
	}

	/** The project `id` among the bid market's open projects of this kind. */
	static JSONObject inBidMarket(String kind, String id) throws Exception {
		JSONArray rows = Driver.api("search_bid?projectType=&layout=&budget=&from_idx=1&ret_length=20&kind=" + kind, null).getJSONArray("projectBids");
		for (int i = 0; i < rows.length(); i++)
			if (rows.getJSONObject(i).getString("projectId").equals(id)) return rows.getJSONObject(i);
		throw new AssertionError("project " + id + " not in the bid market: " + rows);
	}

	/** Page two: pick the layout picture from the gallery, upload it, confirm; the screen closes. */
	static void uploadLayoutPicture(Driver d) {
		d.tap("_iv_addpic").tap("_bt_galllery").tap("_bt_picupload");
		assertEquals("上传成功！", text(d, "title_text"));
		d.tap("confirm_button").waitFor(1);
		assertTrue(d.top() instanceof FAMain);
	}

	/** My bids (More tab) shows the new project first with the kind, type, budget picked and its picture. */
	static void assertInMyBids(Driver d, JSONObject project, String kind, String type, String budget) throws Exception {
		JSONArray mine = Driver.api("user_project_view/my_bid?user_id=1001", null).getJSONArray("projects");
		assertEquals(project.toString(), mine.getJSONObject(0).toString());
		d.tap("tab_4_li").tap("_li_1");
		assertEquals(project.optString("projectTitle"), text(d, "_tv_projecttitle"));
		assertEquals(kind, text(d, "_tv_projectkind"));
		assertEquals(type, text(d, "_tv_projecttype"));
		assertEquals(budget, text(d, "_tv_budget"));
		assertShows(d, "_iv", project.optString("layoutPic"));
	}

	@Test
	public void decorationRequirementIsPublishedWithItsLayoutPicture() throws Exception {
		Driver d = publishScreen("_bt_decor");
		ADecorPublish a = (ADecorPublish) d.top();
		for (String f : new String[]{"_et_apartment 阳光花园", "_et_address 北京路1号", "_et_area 90", "_bt_layout", "_bt_decortype",
				"_bt_decortime", "_bt_decorcircle", "_bt_decorbudget", "_et_description 简单装修"}) fill(d, f, 1);
		pickDateAtOneDigitTime(d, "_bt_decortime");
		String layout = text(d, "_bt_layout"), date = text(d, "_bt_decortime"), budget = text(d, "_bt_decorbudget");
		d.tap("_bt_nextpage");
		uploadLayoutPicture(d);
		JSONObject p = inBidMarket("1", a.projectId);
		assertEquals(layout, p.getString("layout"));
		assertEquals("1", p.getString("projectType"));
		assertEquals("两个月", p.getString("circle"));
		String[] ymd = date.split("-");
		assertTrue(p.getString("predictStartTime"), p.getString("predictStartTime").startsWith(String.format("%s-%02d-%02dT", ymd[0],
				Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]))));
		assertTrue(p.getString("predictStartTime"), p.getString("predictStartTime").matches(".*T\\d\\d:\\d\\d:\\d\\dZ"));
		assertPicked(p.getString("layoutPic"));
		assertInMyBids(d, p, "装修项目", "半包", budget);
	}

	@Test
	public void designRequirementIsPublishedWithItsLayoutPicture() throws Exception {
		Driver d = publishScreen("_bt_design");
		ADesignPublish a = (ADesignPublish) d.top();
		for (String f : new String[]{"_et_apartment 翠湖苑", "_et_address 南京路2号", "_et_area 120", "_bt_layout", "_bt_designstyle",
				"_bt_designtime", "_bt_designcircle", "_bt_designbudget", "_et_description 北欧风"}) fill(d, f, 2);
		pickDateAtOneDigitTime(d, "_bt_designtime");
		String layout = text(d, "_bt_layout"), style = text(d, "_bt_designstyle"), price = text(d, "_bt_designbudget");
		d.tap("_bt_nextpage");
		uploadLayoutPicture(d);
		JSONObject p = inBidMarket("0", a.projectId);
		assertEquals(layout, p.getString("layout"));
		assertEquals("三个月", p.getString("circle"));
		assertTrue(p.getString("predictStartTime"), p.getString("predictStartTime").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ"));
		assertPicked(p.getString("layoutPic"));
		assertInMyBids(d, p, "设计项目", style, price);
	}

	/** Each form checks its fields in order, one note each, and publishes (without a period) once all are there. */
	@Test
	public void publishFormsCheckTheirFieldsInOrder() throws Exception {
		String[] notes = {"没有小区名称，我也是醉了！", "我亲爱的客户，没有您家的地址，会让我们的工人们很苦恼的哦！", "请输入房屋面积！",
				"还是选个房屋户型，好办事！", "至于装修方式这个问题，工人看到了才好估价嘛，不是！",
				"这个没有时间，那我们会随机选个吉利的时间开始，8888年6月6号可好？", "还没有想好要花多少钱？",
				"好家伙，大概给个描述吧，把因为我们软件设计没涉及到的内容，您可以在这里说清楚！"};
		Driver d = publishScreen("_bt_decor");
		walk(d, notes, "_bt_decortype", "_bt_decortime", "_bt_decorbudget");
		assertEquals("", inBidMarket("1", ((ADecorPublish) d.top()).projectId).getString("circle"));
		notes[4] = "至于设计方式这个问题，工人看到了才好估价嘛，不是！";
		d.back().tap("i_0").tap("_bt_design");
		walk(d, notes, "_bt_designstyle", "_bt_designtime", "_bt_designbudget");
		assertEquals("", inBidMarket("0", ((ADesignPublish) d.top()).projectId).getString("circle"));
	}

	/** With the stand-in gone, each form's publish tells so and stays on its first page. */
	@Test
	public void publishWithTheStandInGoneSaysSoAndStaysOnTheForm() throws Exception {
		for (String kind : new String[]{"decor", "design"}) {
			Driver d = publishScreen("_bt_" + kind);
			for (String f : new String[]{"_et_apartment 小区", "_et_address 地址", "_et_area 60", "_bt_layout",
					kind.equals("decor") ? "_bt_decortype" : "_bt_designstyle", "_bt_" + kind + "time", "_bt_" + kind + "budget", "_et_description 描述"})
				fill(d, f, 0);
			Driver.server.destroy();
			Driver.server.waitFor();
			ShadowToast.reset();
			d.tap("_bt_nextpage");
			assertEquals(1, ShadowToast.shownToastCount());
			assertEquals(d.top().getString(R.string.req_error_noconn), d.lastToast);
			d.view("_sv_page0");
		}
	}

	private static void walk(Driver d, String[] notes, String type, String time, String budget) {
		String[] fields = {"_et_apartment 小区", "_et_address 地址", "_et_area 60", "_bt_layout", type, time, budget, "_et_description 描述"};
		for (int i = 0; i < fields.length; i++) {
			d.tap("_bt_nextpage");
			assertEquals(notes[i], d.lastToast);
			d.view("_sv_page0");
			fill(d, fields[i], 0);
		}
		d.tap("_bt_nextpage").view("_sv_page1");
	}
}
