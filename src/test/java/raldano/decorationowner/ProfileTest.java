/*
 * Checks the user info screen and the app's picture uploads against the server. owner() reads the
 * seeded owner back through a login call. assertPicked compares the bytes of the picture the
 * Driver hands to the app's picker with what the server serves under a path. assertShows polls the
 * image loader's memory cache until the view shows the bitmap cached for that path. One test uses
 * these for the profile fields, the phone publish toggle and a portrait upload, and the other
 * forces three kinds of upload failure.
 */
package raldano.decorationowner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hx.net.UrlUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	static String text(Driver d, String idName) {
		return ((TextView) d.view(idName)).getText().toString();
	}

	/** The seeded owner as the stand-in now holds it (its login reply). */
	static JSONObject owner() throws Exception {
		return Driver.api("login", "{\"type\":\"0\",\"telNumber\":\"13800138000\",\"password\":\"" + UrlUtil.encrypt("123456") + "\"}");
	}

	/** The stand-in serves, under this path, the very picture the host handed to the app's pick. */
	static void assertPicked(String path) throws Exception {
		// The message is the path, and the comparison covers every byte of both sides.
		assertArrayEquals(path, Files.readAllBytes(Driver.picture().toPath()),
				new URL("http://203.0.113.10/" + path).openStream().readAllBytes());
	}

	/** The image view shows the picture the app loaded from this path. */
	static void assertShows(Driver d, String idName, String path) {
		// encodePath is applied so the URL matches the key the image loader caches the bitmap
		// under.
		String url = "http://203.0.113.10/" + UrlUtil.encodePath(path);
		List<Bitmap> loaded = null;
		Bitmap shown = null;
		// Polls at most 100 times with 0.05 s waits, about 5 s of driver time, and stops once the
		// first cached bitmap for the URL is the very one the view holds.
		for (int i = 0; i < 100 && (loaded == null || loaded.isEmpty() || loaded.get(0) != shown); i++) {
			if (i > 0) d.waitFor(0.05);
			loaded = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache());
			Drawable v = ((ImageView) d.view(idName)).getDrawable();
			shown = v instanceof BitmapDrawable ? ((BitmapDrawable) v).getBitmap() : null;
		}
		// After polling, the two assertions separate a picture that never loaded from a loaded one
		// that is not on screen; assertSame compares identity, not content.
		assertTrue(url + " not loaded", !loaded.isEmpty());
		assertSame(url, loaded.get(0), shown);
	}

	@Test
	public void profileShowsTheOwnerSetsThePhonePublicAndUploadsAPortrait() throws Exception {
		Driver d = new Driver().savedLogin("13800138000", "123456").launch().tap("tab_4_li").tap("_fr_userinfo");
		JSONObject user = owner();
		assertTrue(d.top() instanceof AUserInfo);
		assertEquals(user.getString("nickname"), text(d, "_tv_nickname"));
		assertEquals(user.getString("telNumber"), text(d, "_tv_telnumber"));
		assertShows(d, "_iv_portrait", user.getString("headPic"));
		ToggleButton publish = (ToggleButton) d.view("_tb_pub_tel");
		// isPublish "1" means checked, and tapping flips it on the server: "1" becomes "0",
		// anything else becomes "1".
		boolean was = user.getString("isPublish").equals("1");
		assertEquals(was, publish.isChecked());
		d.tap("_tb_pub_tel");
		assertEquals(was ? "0" : "1", owner().getString("isPublish"));
		assertEquals("设置成功", d.lastToast);

		// After the camera choice, the portrait is uploaded and a dialog with the success title
		// appears.
		d.tap("_re_portrait").tap("_bt_camera");
		assertEquals("上传成功！", text(d, "title_text"));
		d.tap("confirm_button").waitFor(1);
		// The new headPic must differ from the old one and must serve the picked picture's bytes.
		String head = owner().getString("headPic");
		assertNotEquals(user.getString("headPic"), head);
		assertPicked(head);
		d.back();
		assertTrue(d.top() instanceof FAMain);
		// Back on the main screen, the portrait view must show the newly uploaded picture.
		assertShows(d, "_iv_portrait", head);
	}

	/** An upload whose file is gone, or whose reply is no JSON object (a picture, a 404 page), shows "上传失败". */
	@Test
	public void uploadFailuresShowTheFailure() throws Exception {
		Driver d = new Driver().savedLogin("13800138000", "123456").launch();
		ADesignPublish a = d.start(ADesignPublish.class, new Intent());
		a.showPicker();
		d.idle().tap("_bt_galllery");
		// Three failing replies: a picture, a path the server does not have, and the real upload
		// endpoint after the picked file is deleted.
		for (String url : new String[]{"img/head_1001.png", "img/none.png", "dp_api/api/v0.1/publish_requirement/layout_pic_upload"}) {
			if (url.endsWith("upload")) assertTrue(new File(Driver.pictures, Driver.picture().getName()).delete());
			a.upload("http://203.0.113.10/" + url, new RequestParams("projectId", "5001"), true);
			d.idle();
			assertEquals(url, "上传失败", text(d, "title_text"));
			// Confirming dismisses the failure dialog before the next case.
			d.tap("confirm_button").waitFor(1);
		}
		// None of the failures closes the publish screen.
		assertTrue(d.top() == a && !a.isFinishing());
	}
}
