package raldano.decorationowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static raldano.decorationowner.BidsTest.*;

import android.hx.net.request.HttpRequester;
import android.toast.widgets.BaseActivity;

import android.toast.widgets.RequestCallback;

import com.android.volley.*;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import raldano.decorowner.R;

/** The rules under the bid market and my bids and projects: local filters, error mapping, stale actions. */
@RunWith(RobolectricTestRunner.class)
public class BidRulesTest {

	@Before
	public void freshProcess() {
		new BidsTest().freshProcess();
	}

	static Driver pick(Driver d, String tab, int position) {
		return d.tap(tab).row("_gv_conditions", position);
	}

	@Test
	public void bidFiltersNarrowTheLoadedRowsPerTabAndGoIntoTheNextRefresh() throws Exception {
		Driver d = new Driver().launch().tap("tab_3_li");
		JSONArray layouts = Driver.api("data_dictionary", null).getJSONArray("layoutDictionary");
		String layout = layouts.getJSONObject(1).getString("id");
		// Decoration: type by id, layout by description, budget by id; together they all must hold.
		pick(d, "tab_0_li", 2);
		assertEquals("半包", text(d, "tab_0_tv"));
		assertEquals(market("1", "1", "", "").length(), rows(d, "_lv_l"));
		pick(d, "tab_1_li", 2);
		assertEquals(layouts.getJSONObject(1).getString("description"), text(d, "tab_1_tv"));
		assertEquals(market("1", "1", layout, "").length(), rows(d, "_lv_l"));
		pick(d, "tab_2_li", 1);
		assertEquals(market("1", "1", layout, "1").length(), rows(d, "_lv_l"));
		// Position 0 lifts a tab's filter and gives back its label.
		pick(d, "tab_0_li", 0);
		pick(d, "tab_2_li", 0);
		assertEquals("装修类型", text(d, "tab_0_tv"));
		assertEquals("装修预算", text(d, "tab_2_tv"));
		int byLayout = market("1", "", layout, "").length();
		assertEquals(byLayout, rows(d, "_lv_l"));
		assertTrue(byLayout < market("1", "", "", "").length());
		// The filter set goes into the next refresh: the list then holds the server's filtered rows only.
		d.drag("_sr_l", true);
		pick(d, "tab_1_li", 0);
		assertEquals(byLayout, rows(d, "_lv_l"));

		// Design: tab 0 offers styles and tab 2 prices, both matched by id. The decoration type picked before the
		// switch goes with its label, from the list and from the next refresh.
		pick(d, "tab_0_li", 2);
		d.tap("_bt_r");
		assertEquals("设计风格", text(d, "tab_0_tv"));
		assertEquals("设计价格", text(d, "tab_2_tv"));
		assertEquals(market("0", "", "", "").length(), rows(d.drag("_sr_r", true), "_lv_r"));
		pick(d, "tab_0_li", 2);
		String style = Driver.api("data_dictionary", null).getJSONArray("styleDictionary").getJSONObject(1).getString("id");
		assertEquals(market("0", style, "", "").length(), rows(d, "_lv_r"));
		pick(d, "tab_0_li", 0);
		pick(d, "tab_2_li", 3);
		assertEquals(market("0", "", "", "3").length(), rows(d, "_lv_r"));
		assertTrue(rows(d, "_lv_r") < market("0", "", "", "").length());
	}

	@Test
	public void volleyErrorsMapToTheirMessagesAndCodes() throws Exception {
		Driver d = new Driver().savedLogin("13800138000", "123456").launch().tap("tab_3_li");
		int shown = rows(d, "_lv_l");
		// The stand-in goes away: a load-more tells so and keeps its page; my bids tell so too.
		Driver.server.destroy();
		Driver.server.waitFor();
		pullUpAtEnd(d, "_sr_l", "_lv_l");
		String noConnection = d.top().getString(R.string.req_error_noconn);
		assertEquals(noConnection, d.lastToast);
		assertEquals(shown, rows(d, "_lv_l"));
		assertEquals(1, BidFragment.decorPageIndex);
		d.tap("tab_4_li").tap("_li_1");
		assertEquals("请您检查您的网络连接是否开起！", d.lastToast);

		// Each error type as Volley gives it, through HttpRequester's and BaseActivity's mappings.
		BaseActivity screen = (BaseActivity) d.top();
		Method http = HttpRequester.class.getDeclaredMethod("handleError", VolleyError.class, android.hx.net.request.RequestCallback.class);
		Method base = BaseActivity.class.getDeclaredMethod("handleError", VolleyError.class, RequestCallback.class);
		http.setAccessible(true);
		base.setAccessible(true);
		VolleyError[] errors = {new TimeoutError(), new ServerError(), new ParseError(), new NoConnectionError(), new NetworkError(),
				new AuthFailureError(), new VolleyError("连接被重置")};
		int[] httpMessages = {R.string.req_error_timeout, R.string.req_error_server, R.string.req_error_parse, R.string.req_error_noconn,
				R.string.req_error_network, R.string.req_error_auth, R.string.req_error_failed};
		String[] baseAnswers = {"0 您当前的网络拥堵，请稍候重新操作试试！", "3 请求参数错误！", "1 服务器信息返回错误！", "2 请您检查您的网络连接是否开起！",
				"4 其他未知错误！", "4 其他未知错误！", "4 连接被重置"};
		for (int i = 0; i < errors.length; i++) {
			List<String> answers = new ArrayList<>();
			http.invoke(null, errors[i], (android.hx.net.request.RequestCallback) (flag, json, message) -> answers.add(flag + " " + json + " " + message));
			base.invoke(screen, errors[i], new RequestCallback() {
				@Override public void onError(int code, String message) { answers.add(code + " " + message); }
				@Override public void onSuccess(Object result) { answers.add("success"); }
			});
			assertEquals(List.of("0 null " + screen.getString(httpMessages[i]), baseAnswers[i]), answers);
		}
	}

	@Test
	public void actionsOnStaleRowsShowTheServersRefusalAndKeepTheRow() throws Exception {
		Driver d = new Driver().savedLogin("13800138000", "123456").launch().tap("tab_4_li").tap("_li_1").row("_lv", 0);
		String project = list("user_project_view/my_bid?user_id=1001", "projects").getJSONObject(0).getString("projectId");
		JSONArray bids = list("bid_detail?user_id=1001&project_id=" + project, "bids");
		String bid = "{\"projectId\":\"" + project + "\",\"bidUserId\":\"" + bids.getJSONObject(0).getString("bidUserId") + "\"}";
		// A declined confirmation does nothing.
		d.tap("_tv_ignore").tap("_bt_no");
		assertEquals(bids.length(), rows(d, "_lv"));
		assertEquals(bids.length(), list("bid_detail?user_id=1001&project_id=" + project, "bids").length());
		// Meanwhile the first bid is refused elsewhere: ignoring or adopting it is refused with the server's message.
		Driver.api("user_refuse_bid", bid);
		d.tap("_tv_ignore").tap("_bt_yes");
		assertEquals("忽略招标失败！\n" + Driver.api("user_refuse_bid", bid).getString("message"), d.lastToast);
		d.tap("_tv_adopt").tap("_bt_yes");
		assertEquals("采用招标失败！\n" + Driver.api("bid_choose", bid).getString("message"), d.lastToast);
		assertTrue(d.top() instanceof AMyBidsDetail);
		assertEquals(bids.length(), rows(d, "_lv"));

		// A project accepted meanwhile elsewhere: acceptance is refused with the server's message.
		d.back().back().tap("_li_0").row("_lv", 0);
		project = list("user_project_view/on_doing_project?user_id=1001", "projects").getJSONObject(0).getString("projectId");
		String accept = "{\"projectId\":\"" + project + "\",\"userId\":\"1001\",\"state\":\"2\"}";
		Driver.api("complete_project", accept);
		d.tap("_tv_completepro").tap("_bt_yes");
		assertEquals(Driver.api("complete_project", accept).getString("message"), d.lastToast);
	}
}
