/*
 * Walks the account flows end to end through Driver, starting from the more tab: login,
 * registration with its verify countdown, nickname change and password change. Each test compares
 * the screens with answers fetched straight from the server, so expected messages and nicknames
 * follow the server's data, and login() rebuilds the app's login request for that purpose. Tests
 * that start logged in use savedLogin for TEL with password 123456. Tests that change server data
 * confirm the change with a fresh login.
 */
package raldano.decorationowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hx.cache.PreferenceUtils;
import android.hx.net.UrlUtil;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raldano.DecorationApp;
import raldano.decorowner.R;

/** The account jobs: login, register, nickname and password change, driven from the more tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	static final String TEL = "13800138000";

	static String text(Driver d, String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	/**
	 * Type 0 and the encrypted password match the form of the app's login request, so the status,
	 * message and nickname returned here are what the app is expected to show.
	 */
	static JSONObject login(String tel, String password) throws Exception {
		return Driver.api("login", new JSONObject().put("type", "0").put("telNumber", tel)
				.put("password", UrlUtil.encrypt(password)).toString());
	}

	static DecorationApp app() {
		return (DecorationApp) RuntimeEnvironment.getApplication();
	}

	/** The more tab's profile entry, logged in or not. */
	static Driver profile(Driver d) {
		// Without a saved login, the profile entry leads to ALogin.
		return d.tap("tab_4_li").tap("_fr_userinfo");
	}

	@Test
	public void loginShowsServerMessageThenSavesLoginAndReturns() throws Exception {
		Driver d = profile(new Driver().launch());
		assertTrue(d.top() instanceof ALogin);
		// 654321 is refused: the form stays open and shows the server's message.
		d.type("_et_tel", TEL).type("_et_password", "654321").tap("_bt_login");
		assertTrue(d.top() instanceof ALogin);
		assertEquals(login(TEL, "654321").getString("message"), d.lastToast);
		assertFalse(app().isLoggedIn());

		d.type("_et_password", "123456").tap("_bt_login");
		assertEquals("登陆成功！", d.lastToast);
		assertTrue(d.top() instanceof FAMain);
		assertEquals(login(TEL, "123456").getString("nickname"), text(d, "_tv_name"));
		// The login id is kept as typed, and the password only in its encrypted form.
		assertEquals(TEL, PreferenceUtils.getLoginId(app()));
		assertEquals(UrlUtil.encrypt("123456"), PreferenceUtils.getPassword(app()));
	}

	@Test
	public void registerCountsDownResendsAndReturnsTheLoginToFill() throws Exception {
		String tel = "13912345678";
		Driver d = profile(new Driver().launch()).tap("_tv_right");
		assertTrue(d.top() instanceof ARegist);
		d.type("_et_tel", tel);
		assertTrue(d.view("_tv_verify").isClickable());
		d.tap("_tv_verify").waitFor(1);
		// One second after the tap the label reads 119, so the count starts at 120, and the button
		// stays disabled while it runs.
		assertEquals("119", text(d, "_tv_verify"));
		assertFalse(d.view("_tv_verify").isClickable());
		d.waitFor(120);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reverify), text(d, "_tv_verify"));
		// After the full 120 seconds the label offers reverify; a new tap restarts at 120, so 2
		// seconds later it reads 118.
		d.tap("_tv_verify").waitFor(2);
		assertEquals("118", text(d, "_tv_verify"));

		// The code is read from the server, as the phone would receive it.
		String code = Driver.api("vcode?telNumber=" + tel, null).getString("vcode");
		d.type("_et_verificationcode", code).type("_et_password", "abc123").type("_et_confirm", "abc123").tap("_bt_regist");
		assertEquals("注册成功！", d.lastToast);
		assertTrue(d.top() instanceof ALogin);
		// On success the login form comes back filled with the new number and password, so a
		// single tap logs in.
		assertEquals(tel, text(d, "_et_tel"));
		assertEquals("abc123", text(d, "_et_password"));

		d.tap("_bt_login");
		assertTrue(d.top() instanceof FAMain);
		assertEquals(login(tel, "abc123").getString("nickname"), text(d, "_tv_name"));
	}

	@Test
	public void nicknameIsSavedAndShownOnTheProfile() throws Exception {
		Driver d = profile(new Driver().savedLogin(TEL, "123456").launch());
		assertEquals(login(TEL, "123456").getString("nickname"), text(d, "_tv_nickname"));
		d.tap("_li_nickname");
		// The edit field opens with the nickname the app holds.
		assertEquals(text(d, "_et"), app().getValue("nickname"));
		d.type("_et", "装修新手").tap("_tv_right");
		assertEquals("保存成功", d.lastToast);
		assertTrue(d.top() instanceof AUserInfo);
		// The new nickname must reach the server, and the profile and, after back, the main screen
		// must both show it.
		String saved = login(TEL, "123456").getString("nickname");
		assertEquals("装修新手", saved);
		assertEquals(saved, text(d, "_tv_nickname"));
		d.back();
		assertEquals(saved, text(d, "_tv_name"));
	}

	@Test
	public void passwordChangeShowsServerMessageThenSavesTheNewLogin() throws Exception {
		Driver d = profile(new Driver().savedLogin(TEL, "123456").launch()).tap("_tv_passwordmodify");
		// Wrong original password: the expected note is the server's answer to the same request
		// for user 1001.
		d.type("_et_originalpassword", "000000").type("_et_newpassword", "abcdef").type("_et_confirm", "abcdef").tap("_bt_submit");
		assertTrue(d.top() instanceof APasswordModify);
		assertEquals(Driver.api("user/modify_password", new JSONObject().put("userId", "1001").put("oldPassword",
				UrlUtil.encrypt("000000")).put("newPassword", UrlUtil.encrypt("abcdef")).toString()).getString("message"), d.lastToast);

		d.type("_et_originalpassword", "123456").tap("_bt_submit");
		assertEquals("密码修改成功!", d.lastToast);
		assertTrue(d.top() instanceof AUserInfo);
		assertEquals("OK", login(TEL, "abcdef").getString("status"));
		assertEquals("ERROR", login(TEL, "123456").getString("status"));

		// Marking the app logged out and relaunching must log in again from the saved credentials;
		// only abcdef still works, so this shows the new password was saved.
		app().setLoggedIn(false);
		d.launch();
		assertTrue(d.top() instanceof FAMain);
		assertTrue(app().isLoggedIn());
		assertEquals("1001", app().getValue("userId"));
	}
}
