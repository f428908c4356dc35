/*
 * Runs under Robolectric and checks the data helpers against the results they are expected to
 * give. These cover DataCache expiry, text fidelity, size limit and byte accounting, and JsonList
 * and JsonRecord reads and edits. They also check that the picture-select page closes an empty
 * cursor and that ToastWindow keeps an untimed note after the timer of the note before it. Most
 * cache tests share the app-wide DataCache; the size tests get a new 10-byte cache in a folder of
 * their own. The toast test clears ToastWindow's static fields before and after, so it starts and
 * ends with no window made.
 */
package android.hx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hx.cache.DataCache;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.pages.APicSelectBase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.toast.widgets.ToastWindow;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class CacheAndJsonTest {

	@Test
	public void cachedStringLivesItsSecondsThenIsDropped() {
		DataCache cache = DataCache.getInstance(RuntimeEnvironment.getApplication());
		// FCaseleft is given 60 seconds to live, while plain has no expiry and serves as the
		// control that must outlive it.
		cache.putStringWithExpiry("FCaseleft", "[{\"id\":\"7001\"}]", 60);
		cache.putString("plain", "[{\"id\":\"7002\"}]");
		// At 59 seconds, one short of the expiry, the value must still be there; 2 more seconds
		// make 61, past it, so the read must give null.
		SystemClock.sleep(59000);
		assertEquals("[{\"id\":\"7001\"}]", cache.getString("FCaseleft"));
		SystemClock.sleep(2000);
		assertNull(cache.getString("FCaseleft"));
		// A fresh put under the expired key must be readable at once, so an expired key can be
		// written again.
		cache.putStringWithExpiry("FCaseleft", "[]", 60);
		assertEquals("[]", cache.getString("FCaseleft"));
		assertEquals("[{\"id\":\"7002\"}]", cache.getString("plain"));
		// remove must report true for a present key and leave nothing to read afterwards.
		assertTrue(cache.remove("plain"));
		assertNull(cache.getString("plain"));
	}

	@Test
	public void cachedStringKeepsItsLineBreaks() {
		DataCache cache = DataCache.getInstance(RuntimeEnvironment.getApplication());
		// The value mixes a bare newline and a carriage return plus newline, and both must come
		// back exactly as stored.
		cache.putString("lines", "a\nb\r\n");
		assertEquals("a\nb\r\n", cache.getString("lines"));
	}

	/** A cache of 10 bytes in a new folder, once its scan of the folder is done. */
	private static DataCache small(String name) throws InterruptedException {
		DataCache cache = DataCache.getInstanceForDir(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), 10, Integer.MAX_VALUE);
		Thread.sleep(100);
		return cache;
	}

	@Test
	public void fullCacheStoresAValueOverItsLimitAfterAMissedRead() throws Exception {
		DataCache cache = small("over");
		// A read of a key that was never written, the missed read the test name refers to, comes
		// before the oversized put.
		assertNull(cache.getString("never"));
		// The text is 11 ASCII characters, one over the 10-byte limit of this cache.
		Thread put = new Thread(() -> cache.putString("big", "eleven byte"));
		// The put runs on a daemon thread with a 5-second join, so a put that never returns fails
		// the isAlive check instead of hanging the run, and the stuck thread cannot keep the JVM
		// alive.
		put.setDaemon(true);
		put.start();
		put.join(5000);
		assertFalse(put.isAlive());
		// Though larger than the whole cache, the value must still be stored and read back.
		assertEquals("eleven byte", cache.getString("big"));
	}

	@Test
	public void rewrittenAndRemovedValuesFreeTheirBytes() throws Exception {
		DataCache cache = small("again");
		// Writing a twice must count its 5 bytes once: counted twice they would make 10, and b's 3
		// would bring 13, over the limit, forcing an eviction that could drop a.
		cache.putString("a", "12345");
		cache.putString("a", "12345");
		cache.putString("b", "123");
		assertEquals("12345", cache.getString("a"));
		// Removing b frees its 3 bytes, leaving 5; c's 5 then makes exactly 10, within the limit,
		// so a must survive.
		assertTrue(cache.remove("b"));
		cache.putString("c", "12345");
		assertEquals("12345", cache.getString("a"));
	}

	@Test
	public void listInsertsAndRemovesByIndex() {
		JsonRecord none = new JsonRecord("{\"id\":\"1024\",\"description\":\"不限\"}");
		JsonList list = new JsonList("[{\"id\":\"1\"},{\"id\":\"2\"}]");
		// Trace: inserting at 0 gives [1024,1,2]; inserting at 2 then gives [1024,1,1024,2], so
		// index 2 holds 1024 and index 3 holds 2.
		list.insert(none, 0);
		assertEquals("[{\"id\":\"1024\",\"description\":\"不限\"},{\"id\":\"1\"},{\"id\":\"2\"}]", list.toString());
		list.insert(none, 2);
		assertEquals("1024", list.getRecord(2).getString("id"));
		assertEquals("2", list.getRecord(3).getString("id"));
		// removeAt(2) gives [1024,1,2] and removeAt(0) gives [1,2]; removeAt(9), past the end,
		// must change nothing.
		list.removeAt(2);
		list.removeAt(0);
		list.removeAt(9);
		assertEquals("[{\"id\":\"1\"},{\"id\":\"2\"}]", list.toString());
		// an empty list gets its "no limit" entry too, and an index at the end appends
		JsonList empty = new JsonList("");
		empty.insert(none, 0);
		assertEquals("[{\"id\":\"1024\",\"description\":\"不限\"}]", empty.toString());
		// list is [1,2] here, so index 2 equals its size and the insert appends.
		list.insert(none, 2);
		assertEquals("1024", list.getRecord(2).getString("id"));
		// Text that isn't JSON gives an empty list that prints as [] instead of throwing.
		assertEquals(0, new JsonList("not json").size());
		assertEquals("[]", new JsonList("not json").toString());
	}

	@Test
	public void recordReadsEveryValueAsText() {
		JsonRecord r = new JsonRecord("{\"n\":5,\"p\":4.5,\"z\":null,\"a\":[{\"id\":\"3\"}],\"s\":\"现代简约\"}");
		assertEquals("5", r.getString("n"));
		assertEquals("4.5", r.getString("p"));
		// A JSON null reads as the four-letter text null, while a missing key reads as the empty
		// string.
		assertEquals("null", r.getString("z"));
		assertEquals("", r.getString("missing"));
		assertEquals("现代简约", r.getString("s"));
		// A nested array is returned as its JSON text, which parses again as a list.
		assertEquals("3", new JsonList(r.getString("a")).getRecord(0).getString("id"));
		// Unparseable text gives a record whose isNull is true.
		assertTrue(new JsonRecord("{broken").isNull());
	}

	@Test
	public void emptyGalleryAnswerIsClosedWithoutACrash() {
		APicSelectBase page = Robolectric.buildActivity(APicSelectBase.class).create().get();
		RoboCursor none = new RoboCursor();
		// The cursor has the DATA column but no rows, an empty answer for the picked URI.
		none.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		Uri picked = Uri.parse("content://picked/7");
		shadowOf(page.getContentResolver()).setCursor(picked, none);
		// The page must take request code 2 with RESULT_OK and this empty answer without throwing,
		// and must close the cursor.
		page.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(picked));
		assertTrue(none.isClosed());
	}

	/** The one toast window lives in static fields: this case starts and leaves it unmade, as a start of the app finds it. */
	private static void unmakeToastWindow() throws IllegalAccessException {
		// Only static object fields are cleared, because set(null, null) on a primitive field
		// throws IllegalArgumentException.
		for (Field f : ToastWindow.class.getDeclaredFields())
			if (Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
				f.setAccessible(true);
				f.set(null, null);
			}
	}

	@Test
	public void untimedNoteOutlivesTheTimerOfTheNoteBefore() throws Exception {
		unmakeToastWindow();
		TextView timed = new TextView(RuntimeEnvironment.getApplication()), kept = new TextView(RuntimeEnvironment.getApplication());
		// The first note is shown with 500 as its time; the second, shown with 0, is the untimed
		// note of the test name.
		ToastWindow.getInstance(RuntimeEnvironment.getApplication(), timed, 500).refresh();
		shadowOf(Looper.getMainLooper()).idle();
		ToastWindow.getInstance(RuntimeEnvironment.getApplication(), kept, 0).refresh();
		shadowOf(Looper.getMainLooper()).idle();
		// The real 800 ms wait outlasts the first note's 500, and the idle that follows runs
		// anything that note's timer posted to the main looper.
		Thread.sleep(800);
		shadowOf(Looper.getMainLooper()).idle();
		// The untimed note must still have a parent, so the earlier note's timer must not have
		// taken it down.
		assertTrue(kept.getParent() != null);
		// Cleared again so later tests find no window left from this one.
		unmakeToastWindow();
	}
}
