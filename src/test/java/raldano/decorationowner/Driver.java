package raldano.decorationowner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hx.net.Uploader;
import android.hx.views.pinterestview.MultiColumnListView;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Plays the Android system's part for the start and the tests: runs the backend stand-in, starts the
 * activities the app asks for, hands results back, answers picture picks, and finds, taps and prints
 * views by their id names.
 */
public class Driver {
	static Process server;
	static File pictures;
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	final List<Intent> intents = new ArrayList<>();
	String lastToast;
	int toastsPrinted;

	/** Starts stubs/dpapi/server.py afresh, with its seed state, and points the JVM's HTTP at it. */
	static synchronized void startServer() throws Exception {
		if (server != null) server.destroy();
		else Runtime.getRuntime().addShutdownHook(new Thread(() -> server.destroy()));
		pictures = Files.createTempDirectory("dpapi").toFile();
		server = new ProcessBuilder("python3", "stubs/dpapi/server.py", "--port", "0", "--data", pictures.getPath())
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		if (line == null || !line.startsWith("PORT ")) throw new IllegalStateException("backend stand-in did not start");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", line.substring(5).trim());
	}

	/** The app's classes that keep state in static fields, and those fields' values as the classes start. */
	static final Class<?>[] STATEFUL = {FAMain.class, BidFragment.class, CaseFragment.class, TheyFragment.class,
			android.toast.widgets.PopupHelper.class, android.toast.widgets.ToastWindow.class, android.hx.net.request.HttpRequester.class,
			android.hx.net.RequestQueueHolder.class, android.hx.net.ImageLoaderHolder.class, android.hx.net.NetworkState.class,
			Uploader.class, android.hx.cache.DataCache.class};
	static java.util.Map<Field, Object> started;

	/** Every Driver is a new start of the app, as in a new process: all tests share one JVM, so the app's static state
	 *  (its one popup and waiting window, request queues, upload client and its proxy, image loader, remembered tab,
	 *  filters and pages) is put back as its classes start. */
	static void freshStart() throws Exception {
		boolean first = started == null;
		if (first) started = new java.util.HashMap<>();
		for (Class<?> c : STATEFUL)
			for (Field f : c.getDeclaredFields()) {
				if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) || java.lang.reflect.Modifier.isFinal(f.getModifiers())) continue;
				f.setAccessible(true);
				if (first) started.put(f, f.get(null));
				else {
					if (f.get(null) instanceof RequestQueue) ((RequestQueue) f.get(null)).stop();
					f.set(null, started.get(f) instanceof java.util.Map ? new java.util.HashMap<>() : started.get(f));
				}
			}
		if (com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
	}

	public Driver() throws Exception {
		freshStart();
		startServer();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(Media.class, "media");
	}

	/** Asks the stand-in directly (GET, or POST with a JSON body), to see what it holds. */
	public static org.json.JSONObject api(String path, String body) throws Exception {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://203.0.113.10/dp_api/api/v0.1/" + path).openConnection();
		if (body != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(body.getBytes("UTF-8"));
		}
		return new org.json.JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
	}

	/** A saved login, as a former login leaves it; launch() then logs in with it. */
	public Driver savedLogin(String tel, String password) {
		android.hx.cache.PreferenceUtils.saveLogin(RuntimeEnvironment.getApplication(), tel, password);
		return this;
	}

	/** Starts the launcher activity, as a tap on the app's icon does. */
	public Driver launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClass(RuntimeEnvironment.getApplication(), AStart.class);
		push(intent);
		idle();
		return this;
	}

	public <T extends Activity> T start(Class<T> cls, Intent intent) {
		push(intent.setClass(RuntimeEnvironment.getApplication(), cls));
		idle();
		return cls.cast(top());
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	private void push(Intent intent) {
		if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			stack.add(Robolectric.buildActivity(cls, intent).setup());
			intents.add(intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until the app is idle and every request the app sent was answered. */
	public Driver idle() {
		long end = System.currentTimeMillis() + 15000;
		int quiet = 0;
		while (System.currentTimeMillis() < end && quiet < 5) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean changed = system();
			quiet = busy() || changed ? 0 : quiet + 1;
			try { Thread.sleep(15); } catch (InterruptedException e) { break; }
		}
		Toast t = ShadowToast.getLatestToast();
		if (t != null) lastToast = ShadowToast.getTextOfLatestToast();
		return this;
	}

	/** Lets the app's clock run for the given seconds (timers, delayed closes, banners), then idles. */
	public Driver waitFor(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		return idle();
	}

	private static boolean busy() {
		for (Object q : new Object[]{field(android.hx.net.RequestQueueHolder.class, "requestQueue"),
				field(android.hx.net.request.HttpRequester.class, "queue")})
			if (q != null && !((Collection<?>) field(RequestQueue.class, "mCurrentRequests", q)).isEmpty()) return true;
		Object handle = field(Uploader.class, "handle");
		return handle != null && !((com.loopj.android.http.RequestHandle) handle).isFinished();
	}

	static Object field(Class<?> c, String name) {
		return field(c, name, null);
	}

	static Object field(Class<?> c, String name, Object o) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts what the app asked for, closes what finished and hands its result back. */
	private boolean system() {
		boolean changed = false;
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			changed = true;
			if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) answerPicture(next, next.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
			else if (next.getComponent() == null) answerPicture(next, Uri.parse("content://media/external/images/media/" + picture().getName()));
			else push(next);
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (!stack.get(i).get().isFinishing()) continue;
			changed = true;
			boolean wasTop = i == stack.size() - 1;
			ActivityController<? extends Activity> done = stack.remove(i);
			Intent intent = intents.remove(i);
			if (wasTop) done.pause().stop();
			done.destroy();
			if (!wasTop || stack.isEmpty()) continue;
			ActivityController<? extends Activity> below = stack.get(i - 1);
			below.restart();
			deliver(below.get(), intent, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
			below.resume();
		}
		return changed;
	}

	private static void deliver(Activity to, Intent request, int code, Intent data) {
		Object instrumentation = Shadow.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
		try {
			Method m = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
			m.setAccessible(true);
			Object target = m.invoke(instrumentation, request);
			if ((int) field(target.getClass(), "requestCode", target) < 0) return;
		} catch (ReflectiveOperationException notForResult) {
			return;
		}
		shadowOf(to).receiveResult(request, code, data);
	}

	/** The gallery and the camera: answer with a small picture through the media provider. */
	private void answerPicture(Intent request, Uri uri) {
		File pic = new File(pictures, uri.getLastPathSegment());
		try {
			if (!pic.exists()) Files.copy(picture().toPath(), pic.toPath());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		deliver(top(), request, Activity.RESULT_OK, new Intent().setData(uri));
	}

	/** A seeded picture of the stand-in, copied as the "photo" the user picks. */
	static File picture() {
		File[] seeded = new File("stubs/dpapi/img").listFiles((d, n) -> n.endsWith(".png"));
		java.util.Arrays.sort(seeded);
		return seeded[0];
	}

	/** The media provider's part: every image row's file lies in the pictures folder under its id. */
	public static class Media extends ContentProvider {
		static int inserted;

		@Override public boolean onCreate() { return true; }

		@Override public Cursor query(Uri uri, String[] proj, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
			c.addRow(new Object[]{new File(pictures, uri.getLastPathSegment()).getPath()});
			return c;
		}

		@Override public Uri insert(Uri uri, ContentValues values) {
			return Uri.withAppendedPath(uri, "camera" + (++inserted) + ".png");
		}

		@Override public String getType(Uri uri) { return "image/png"; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Every window the app shows, bottom first: the top activity, dialogs, popups (stopped activities are hidden). */
	@SuppressWarnings("unchecked")
	public List<View> windows() {
		Object global = field(android.view.WindowManagerGlobal.class, "sDefaultWindowManager");
		List<View> hidden = new ArrayList<>(), all = new ArrayList<>();
		for (int i = 0; i < stack.size() - 1; i++) hidden.add(stack.get(i).get().getWindow().peekDecorView());
		for (View v : (List<View>) field(android.view.WindowManagerGlobal.class, "mViews", global))
			if (v.isShown() && !hidden.contains(v)) all.add(v);
		return all;
	}

	static String name(View v) {
		if (v.getId() == View.NO_ID) return null;
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The k-th shown view with this id name, topmost window first. */
	public View view(String idName, int k) {
		List<View> w = windows();
		for (int i = w.size() - 1; i >= 0; i--) {
			List<View> found = new ArrayList<>();
			collect(w.get(i), idName, found);
			if (found.size() > k) return found.get(k);
			k -= found.size();
		}
		throw new AssertionError("no view " + idName + " on screen:\n" + screen());
	}

	public View view(String idName) {
		return view(idName, 0);
	}

	/** Shown and on the screen (a pager's other pages are not), or reachable by scrolling a ScrollView that is. */
	static boolean visible(View v) {
		if (!v.isShown()) return false;
		if (v.getGlobalVisibleRect(new android.graphics.Rect())) return true;
		for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent())
			if (p instanceof android.widget.ScrollView) return visible((View) p);
		return false;
	}

	/** The k-th shown view with this id name, scrolled onto the screen as a user scrolls to it. */
	View reach(String idName, int k) {
		View v = view(idName, k);
		v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
		return v;
	}

	private static void collect(View v, String idName, List<View> found) {
		if (!visible(v)) return;
		if (idName.equals(name(v))) found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), idName, found);
	}

	/** A tap: a touch down and up where the view listens to touches, else a click where the view takes one (enabled
	 *  and clickable). */
	public Driver tap(String idName, int k) {
		View v = reach(idName, k);
		Object info = field(View.class, "mListenerInfo", v);
		if (info != null && field(info.getClass(), "mOnTouchListener", info) != null) {
			long t = SystemClock.uptimeMillis();
			float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		} else if (v.isEnabled() && v.isClickable()) {
			v.performClick();
		}
		return idle();
	}

	public Driver tap(String idName) {
		return tap(idName, 0);
	}

	public Driver type(String idName, String text) {
		((EditText) reach(idName, 0)).setText(text);
		return idle();
	}

	/** Picks row `position` of a list or grid, as a tap on that row does. */
	public Driver row(String idName, int position) {
		View list = view(idName);
		if (list instanceof AdapterView) {
			AdapterView<?> a = (AdapterView<?>) list;
			View row = a.getChildAt(position - a.getFirstVisiblePosition());
			if (row == null) row = a.getAdapter().getView(position, null, a);
			a.performItemClick(row, position, a.getAdapter().getItemId(position));
		} else {
			ViewGroup columns = (ViewGroup) ((ViewGroup) list).getChildAt(0);
			((ViewGroup) columns.getChildAt(position % 2)).getChildAt(position / 2).performClick();
		}
		return idle();
	}

	public Driver back() {
		List<View> w = windows();
		View root = w.get(w.size() - 1);
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return idle();
	}

	/** A finger drag across the view (a pager, or the screen's left edge for swipe-back), left or right. */
	public Driver swipe(String idName, boolean toRight) {
		View v = idName == null ? top().getWindow().getDecorView() : view(idName);
		float w = v.getWidth(), y = v.getHeight() / 2f;
		finger(v, toRight ? 2 : w - 2, y, toRight ? w - 2 : 2, y, 0);
		// The pager settles on its page as the screen draws its frames: draw them.
		waitFor(1);
		for (int i = 0; i < 2; i++)
			for (View root : windows())
				root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
		return idle();
	}

	/** A finger put down at one point of the view, moved in ten steps and lifted at another, after resting there for
	 *  `rest` ms if that is not 0. The touches go to the view's window at the view's place, so the view's parents see
	 *  them as on a screen. */
	static void finger(View view, float fromX, float fromY, float toX, float toY, long rest) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		View v = view.getRootView();
		fromX += at[0];
		toX += at[0];
		fromY += at[1];
		toY += at[1];
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		for (int i = 1; i <= 10; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
		if (rest > 0) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 + rest, MotionEvent.ACTION_MOVE, toX, toY, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120 + rest, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	/** A finger drag down or up across the middle of the view (or the screen for null): a list's pull to refresh,
	 *  a scroll, or at a list's end a pull up to load more. */
	public Driver drag(String idName, boolean down) {
		View v = idName == null ? top().getWindow().getDecorView() : view(idName);
		float x = v.getWidth() / 2f, h = v.getHeight();
		finger(v, x, down ? h * .2f : h * .8f, x, down ? h * .8f : h * .2f, 0);
		// Robolectric runs a view's animation (a refresh spinner settling) but not the end call the platform's
		// drawing then makes, View.onAnimationEnd, which the spinner waits for: make it.
		List<View> animated = new ArrayList<>();
		animated(v.getRootView(), animated);
		waitFor(1);
		for (View a : animated)
			if (a.getAnimation() == null) {
				try {
					Method end = View.class.getDeclaredMethod("onAnimationEnd");
					end.setAccessible(true);
					end.invoke(a);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		return idle();
	}

	private static void animated(View v, List<View> found) {
		if (v.getAnimation() != null) found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) animated(((ViewGroup) v).getChildAt(i), found);
	}

	/** The screen as text: the activity, each window with its shown views, and a toast shown since the last print. */
	public String screen() {
		StringBuilder b = new StringBuilder("activity: ").append(top() == null ? "none" : top().getClass().getSimpleName()).append('\n');
		for (View root : windows()) {
			b.append("window: ").append(root.getClass().getSimpleName()).append('\n');
			print(root, b, 1);
		}
		if (ShadowToast.shownToastCount() > toastsPrinted) b.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		toastsPrinted = ShadowToast.shownToastCount();
		return b.toString();
	}

	private static void print(View v, StringBuilder b, int depth) {
		if (!visible(v)) return;
		String name = name(v);
		CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
		CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
		if (name != null || (text != null && text.length() > 0)) {
			b.append("  ".repeat(depth)).append(name == null ? "-" : name).append(' ').append(v.getClass().getSimpleName());
			if (text != null && text.length() > 0) b.append(" \"").append(text).append('"');
			if (hint != null && hint.length() > 0 && (text == null || text.length() == 0)) b.append(" hint \"").append(hint).append('"');
			if (v instanceof Checkable) b.append(((Checkable) v).isChecked() ? " [checked]" : " [ ]");
			if (!v.isEnabled()) b.append(" (disabled)");
			b.append('\n');
			depth++;
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (v instanceof AdapterView) b.append("  ".repeat(depth)).append("row ").append(((AdapterView<?>) v).getFirstVisiblePosition() + i).append('\n');
				if (v.getParent() != null && v.getParent().getParent() instanceof MultiColumnListView)
					b.append("  ".repeat(depth)).append("row ").append(i * 2 + ((ViewGroup) v.getParent()).indexOfChild(v)).append('\n');
				print(((ViewGroup) v).getChildAt(i), b, depth + 1);
			}
	}

	/** Writes the screen, every window at its place, as a PNG picture. */
	public void shot(File file) throws Exception {
		View decor = top().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (View root : windows()) {
			WindowManager.LayoutParams p = (WindowManager.LayoutParams) root.getLayoutParams();
			int g = p.gravity, x = p.x, y = p.y;
			if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL || g == Gravity.CENTER) x += (decor.getWidth() - root.getWidth()) / 2;
			else if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) x = decor.getWidth() - root.getWidth() - x;
			if ((g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL || g == Gravity.CENTER) y += (decor.getHeight() - root.getHeight()) / 2;
			else if ((g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) y = decor.getHeight() - root.getHeight() - y;
			canvas.save();
			canvas.translate(root == decor ? 0 : x, root == decor ? 0 : y);
			root.draw(canvas);
			canvas.restore();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
