/*
 * Checks the More tab's in-progress and finished project lists against the server. freshProcess
 * resets FAMain's static tab fields so every test starts on tab 0, whatever an earlier test left
 * there. openFirst compares a list with the server, opens its first project and checks the header,
 * the worker and the progress records. accepting scans the record rows for a visible acceptance
 * button. list, rows, ids and text come from BidsTest.
 */
package raldano.decorationowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static raldano.decorationowner.BidsTest.*;

import android.hx.pages.mgallery.AMGallery;
import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import raldano.decorowner.R;

/** My projects in progress with their progress and acceptance, and my finished projects. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

	@Before
	public void freshProcess() {
		FAMain.lastTab = FAMain.selectedTab = 0;
	}

	/** The progress records whose row offers acceptance. */
	static List<Integer> accepting(Driver d) {
		// Builds each data row through the adapter with no recycled view, skipping header views,
		// and reports positions relative to the first data row: with one header and a count of 4,
		// rows 1 to 3 are checked and reported as 0 to 2.
		ListView l = (ListView) d.view("_lv");
		List<Integer> found = new ArrayList<>();
		for (int i = l.getHeaderViewsCount(); i < l.getCount(); i++)
			if (l.getAdapter().getView(i, null, l).findViewById(R.id._tv_completepro).getVisibility() == View.VISIBLE)
				found.add(i - l.getHeaderViewsCount());
		return found;
	}

	/** Opens the first project of a More-tab list; checks its header, worker and progress records against the stand-in. */
	static JSONArray openFirst(Driver d, JSONArray projects, String title) throws Exception {
		// Fetching the detail before opening the project means both sides read the same server
		// state.
		assertEquals(projects.length(), rows(d, "_lv"));
		assertEquals(projects.getJSONObject(0).getString("projectTitle"), text(d, "_tv_projecttitle"));
		JSONObject detail = Driver.api("user_view_single_project?project_id=" + projects.getJSONObject(0).getString("projectId"), null);
		d.row("_lv", 0);
		assertEquals(title, text(d, "_tv_center"));
		assertEquals(projects.getJSONObject(0).getString("projectTitle"), text(d, "_tv_projecttitle"));
		assertEquals("负责人:" + detail.getJSONObject("worker").getString("workerName"), text(d, "_tv_name"));
		JSONArray records = detail.getJSONArray("projectProcess");
		assertEquals(records.length(), rows(d, "_lv"));
		assertEquals(records.getJSONObject(0).getString("processTitle"), text(d, "_tv_title"));
		// Only the part of processDate before the first space is shown.
		assertEquals(records.getJSONObject(0).getString("processDate").split(" ")[0], text(d, "_tv_date"));
		return records;
	}

	@Test
	public void myProjectsShowWorkerAndProgressWithPicturesAndAcceptTheLatestRecord() throws Exception {
		Driver d = new Driver().savedLogin("13800138000", "123456").launch().tap("tab_4_li").tap("_li_0");
		// User 1001 is the account the saved login signs into.
		JSONArray doing = list("user_project_view/on_doing_project?user_id=1001", "projects");
		String project = doing.getJSONObject(0).getString("projectId");
		JSONArray records = openFirst(d, doing, "正在施工的项目");
		String[] pics = records.getJSONObject(0).getString("pics").split(",");
		assertEquals(String.valueOf(pics.length), text(d, "_tv_picnum"));
		d.tap("_iv_process");
		assertTrue(d.top() instanceof AMGallery);
		assertEquals(String.valueOf(pics.length), text(d, "_tv_total"));
		d.back();

		// Only the latest record offers acceptance.
		assertEquals(List.of(0), accepting(d));
		d.tap("_tv_completepro");
		assertEquals("您确定想要了结此项目了？", text(d, "_tv"));
		// Accepting moves the project on the server from the on-doing list to the complete list.
		d.tap("_bt_yes");
		assertEquals("项目验收成功！", d.lastToast);
		assertTrue(ids(list("user_project_view/complete_project?user_id=1001", "projects"), "projectId").contains(project));
		assertFalse(ids(list("user_project_view/on_doing_project?user_id=1001", "projects"), "projectId").contains(project));
		d.back();
		assertTrue(d.top() instanceof AMyPros);
		// Back on the list, the accepted project is gone, leaving one row fewer.
		assertEquals(doing.length() - 1, rows(d, "_lv"));
	}

	@Test
	public void finishedProjectsShowTheirProgressWithoutAcceptance() throws Exception {
		Driver d = new Driver().savedLogin("13800138000", "123456").launch().tap("tab_4_li").tap("_li_2");
		assertTrue(d.top() instanceof AMyHistoryPros);
		openFirst(d, list("user_project_view/complete_project?user_id=1001", "projects"), "已完成的项目");
		// No row of a finished project offers acceptance.
		assertEquals(List.of(), accepting(d));
	}
}
