/*
 * Checks app start: dictionary caching, retrying the saved login, and opening the main screen. The
 * first test runs with the server reachable; the others take away the network, point the HTTP
 * proxy at a closed port, or save a wrong password. Every case ends on FAMain, and they differ in
 * login state and in which dictionaries are cached.
 */
package raldano.decorationowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hx.cache.PreferenceUtils;
import android.net.ConnectivityManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raldano.DecorationApp;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Keys that name both the dictionary arrays in the server reply and the preferences they are
	 * cached under.
	 */
	static final String[] DICTIONARIES = {"layoutDictionary", "skillDictionary", "styleDictionary", "designPriceDictionary",
			"budgetDictionary", "processStandardsDictionary", "projectStandardDictionary", "decoratePositionDictionary"};

	@Test
	public void startUpCachesDictionariesLogsInAgainAndOpensMain() throws Exception {
		Driver d = new Driver().savedLogin("13800138000", "123456").launch();
		assertTrue(d.top() instanceof FAMain);
		DecorationApp app = (DecorationApp) RuntimeEnvironment.getApplication();
		assertTrue(app.isLoggedIn());
		assertEquals("1001", app.getValue("userId"));
		// each dictionary is cached under its own key: the "no limit" entry 1024 first, then the server's
		JSONObject server = Driver.api("data_dictionary", null);
		for (String key : DICTIONARIES) {
			// cached holds one entry more than sent, with id 1024 first, so sent's last entry sits
			// at cached index sent.length(): five sent entries give six cached, with cached[5]
			// equal to sent[4].
			JSONArray cached = new JSONArray(PreferenceUtils.getPreference(app, key)), sent = server.getJSONArray(key);
			assertEquals(key, sent.length() + 1, cached.length());
			assertEquals("1024", cached.getJSONObject(0).getString("id"));
			assertEquals(key, sent.getJSONObject(sent.length() - 1).toString(), cached.getJSONObject(sent.length()).toString());
		}
	}

	@Test
	public void withoutNetworkStartGoesStraightToMain() throws Exception {
		DecorationApp app = (DecorationApp) RuntimeEnvironment.getApplication();
		// A null active network makes the start skip both the login and the dictionary fetch.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Driver d = new Driver().savedLogin("13800138000", "123456").launch();
		assertTrue(d.top() instanceof FAMain);
		assertFalse(app.isLoggedIn());
		assertNull(PreferenceUtils.getPreference(app, "styleDictionary"));
	}

	@Test
	public void failedDictionaryOrLoginStillOpensMainLoggedOut() throws Exception {
		DecorationApp app = (DecorationApp) RuntimeEnvironment.getApplication();
		// server unreachable: nothing cached, the login check still runs, fails, and main opens
		Driver d = new Driver().savedLogin("13800138000", "123456");
		// The proxy port is pointed at a port that was bound and then closed, so nothing listens
		// there; it is restored after launch so later Driver.api calls reach the server.
		String port = System.getProperty("http.proxyPort");
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		closed.close();
		d.launch();
		System.setProperty("http.proxyPort", port);
		assertTrue(d.top() instanceof FAMain);
		assertFalse(app.isLoggedIn());
		assertNull(PreferenceUtils.getPreference(app, "layoutDictionary"));
		// a saved login the server refuses: dictionaries cached, main opens logged out
		d = new Driver().savedLogin("13800138000", "wrong1").launch();
		assertTrue(d.top() instanceof FAMain);
		assertFalse(app.isLoggedIn());
		assertEquals("1024", new JSONArray(PreferenceUtils.getPreference(app, "layoutDictionary")).getJSONObject(0).getString("id"));
	}
}
