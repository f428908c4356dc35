/*
 * Drives the login, register and password-change screens through Driver. It checks that each form
 * refuses bad input in a fixed order, one note at a time, without leaving the screen. It also pins
 * UrlUtil's digest and path escaping and StringUtils' rules for empty and equal values. Expected
 * notes come from string resources, or from the same request sent straight to the server through
 * Driver.api where the server answers.
 */
package raldano.decorationowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hx.net.StringUtils;
import android.hx.net.UrlUtil;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raldano.decorowner.R;

/** The checks of the login, register and password forms, and the net helpers they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

	/**
	 * Resolves a string resource through the test application, so expected notes follow the
	 * resource files.
	 */
	static String s(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Taps the button and checks the note shown while the form stays open. */
	static void refused(Driver d, String button, String note) {
		// Clearing first means a toast left from an earlier step cannot satisfy the check.
		d.lastToast = null;
		d.tap(button);
		assertEquals(note, d.lastToast);
	}

	@Test
	public void loginChecksPhoneThenPasswordAndItsLength() throws Exception {
		Driver d = new Driver().launch();
		d.start(ALogin.class, new Intent());
		// Each step fills in only what the last note asked for, so the checks must run in this
		// order: phone, then password, then a 5-character password refused for its length.
		refused(d, "_bt_login", s(R.string.phonecannotbenull));
		d.type("_et_tel", "13800138000");
		refused(d, "_bt_login", s(R.string.passwordcannotbenull));
		d.type("_et_password", "12345");
		refused(d, "_bt_login", s(R.string.passwordlengthlimitation));
		// With the network off, a 6-character password passes the form checks and the offline note
		// is shown; nothing gets logged in.
		AccountTest.app().setNetworkAvailable(false);
		d.type("_et_password", "123456");
		refused(d, "_bt_login", "网络未连接");
		assertTrue(d.top() instanceof ALogin);
		assertFalse(AccountTest.app().isLoggedIn());
	}

	@Test
	public void registerChecksTheVerifyButtonCodeAndPasswords() throws Exception {
		Driver d = new Driver().launch();
		d.start(ARegist.class, new Intent());
		TextView verify = (TextView) d.view("_tv_verify");
		// 10 digits leave the verify button disabled; the 11 on the next step make it clickable.
		d.type("_et_tel", "1391234567");
		assertFalse(verify.isClickable());
		d.type("_et_tel", "13912345678");
		assertTrue(verify.isClickable());
		refused(d, "_bt_regist", s(R.string.hasyetverified));

		// a registered number: the server's note, and the button is offered again at once
		d.type("_et_tel", "13800138000");
		refused(d, "_tv_verify", Driver.api("vcode?telNumber=13800138000", null).getString("message"));
		// Three seconds later the label must read verify again rather than a count.
		d.waitFor(3);
		assertEquals(s(R.string.verify), verify.getText().toString());
		assertTrue(verify.isClickable());

		d.type("_et_tel", "13912345678").tap("_tv_verify");
		refused(d, "_bt_regist", s(R.string.hasyetinputvcode));
		// Picks a code that surely differs from the server's current one: 111111 if that one is
		// 000000, otherwise 000000.
		String wrong = Driver.api("vcode?telNumber=13912345678", null).getString("vcode").equals("000000") ? "111111" : "000000";
		d.type("_et_verificationcode", wrong);
		refused(d, "_bt_regist", s(R.string.passwordcannotbenull));
		d.type("_et_password", "abc12");
		refused(d, "_bt_regist", s(R.string.passwordlengthlimitation));
		d.type("_et_password", "abc123").type("_et_confirm", "abc124");
		refused(d, "_bt_regist", s(R.string.passwordconfirmcheckerror));
		// a wrong code: the server's note, and the form stays for another try
		d.type("_et_confirm", "abc123");
		// The expected note is the server's answer to the same register request, with the password
		// passed through UrlUtil.encrypt.
		refused(d, "_bt_regist", Driver.api("register", "{\"userType\":\"0\",\"telNumber\":\"13912345678\",\"password\":\""
				+ UrlUtil.encrypt("abc123") + "\",\"vcode\":\"" + wrong + "\"}").getString("message"));
		assertTrue(d.view("_bt_regist").isClickable());
		assertTrue(d.top() instanceof ARegist);
	}

	@Test
	public void passwordChangeChecksOldNewAndConfirm() throws Exception {
		Driver d = new Driver().savedLogin("13800138000", "123456").launch();
		d.start(APasswordModify.class, new Intent());
		refused(d, "_bt_submit", "请填写原始密码！");
		d.type("_et_originalpassword", "123456");
		refused(d, "_bt_submit", "新密码不能为空！");
		d.type("_et_newpassword", "abcdef").type("_et_confirm", "abcdeg");
		refused(d, "_bt_submit", "新密码输入前后不一致，请从新输入！");
		assertTrue(d.top() instanceof APasswordModify);
		// The refused changes never reached the server, so the old password must still log in.
		assertEquals("OK", AccountTest.login("13800138000", "123456").getString("status"));
	}

	@Test
	public void urlUtilDigestsAndEscapesAndStringUtilsTellsEmpty() {
		// Each expected digest is 32 lowercase hex characters, and the empty input still gets one.
		assertEquals("e10adc3949ba59abbe56e057f20f883e", UrlUtil.encrypt("123456"));
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", UrlUtil.encrypt(""));
		// Non-ASCII text is escaped byte by byte in UTF-8 and the space becomes %20, while slashes
		// stay.
		assertEquals("img/%E5%AE%A2%E5%8E%85%201.jpg", UrlUtil.encodePath("img/客厅 1.jpg"));
		// The question mark, hash, percent and plus signs must all be escaped.
		assertEquals("img/a%3Fb%23c%25d%2Be.png", UrlUtil.encodePath("img/a?b#c%d+e.png"));
		// Letters, digits, underscore, hyphen, tilde and dot pass unchanged.
		assertEquals("img/head_1001-x~.png", UrlUtil.encodePath("img/head_1001-x~.png"));
		assertEquals("", UrlUtil.encodePath(null));

		// isEmpty counts null, the empty string, the text null and the quoted text null as empty,
		// but not a single space.
		for (String empty : new String[]{null, "", "null", "\"null\""}) assertTrue(empty, StringUtils.isEmpty(empty));
		assertFalse(StringUtils.isEmpty(" "));
		assertTrue(StringUtils.isEqual("abc123", "abc123"));
		assertFalse(StringUtils.isEqual("abc123", "abc124"));
		// isEqual is false for values that are empty in that sense, even when both sides match.
		assertFalse(StringUtils.isEqual("null", "null"));
		assertFalse(StringUtils.isEqual(null, null));
	}
}
