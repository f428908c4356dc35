/*
 * Reads and writes string values in the app-private shared preferences file "mySharedPreference".
 * saveLogin and clearLogin manage the loginId and password keys together. getPreference and
 * setPreference work on any key in the same file, so getPreference(ctx, "loginId") returns what
 * saveLogin stored.
 */
package android.hx.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.hx.net.UrlUtil;

public class PreferenceUtils {
	

		
	public static void saveLogin(Context ctx, String username, String password)
	{
		SharedPreferences sharedPref = ctx.getSharedPreferences("mySharedPreference", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("loginId", username);
		// Only the digest that a login sends is kept, not the password itself.
		editor.putString("password", UrlUtil.encrypt(password));
		// commit writes synchronously; its result is ignored here.
		editor.commit();
	}

	
	public static void clearLogin(Context ctx)
	{
		SharedPreferences sharedPref = ctx.getSharedPreferences("mySharedPreference", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		// Both keys are removed in one commit.
		editor.remove("loginId");
		editor.remove("password");
		editor.commit();
	}
	
	public static String getLoginId(Context ctx)
	{
		String value = null;
		SharedPreferences sharedPref = ctx.getSharedPreferences("mySharedPreference",Context.MODE_PRIVATE);
		if (sharedPref != null)
			value = sharedPref.getString("loginId", null);
		return value;
	}
	
	public static String getPassword(Context ctx)
	{
		String value = null;
		SharedPreferences sharedPref = ctx.getSharedPreferences("mySharedPreference",Context.MODE_PRIVATE);
		if (sharedPref != null)
			value = sharedPref.getString("password", null);
		return value;
	}
	
	public static String getPreference(Context context, String key) {
		String value = null;
		SharedPreferences preference = context.getSharedPreferences(
				"mySharedPreference", Context.MODE_PRIVATE);
		if (preference != null) {
			value = preference.getString(key, null);
		}
		return value;
	}

	public static boolean setPreference(Context context, String key, String val) {
		SharedPreferences prefs = context.getSharedPreferences("mySharedPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        // Returns true only if the commit succeeded.
        return editor.commit();
	}
}
