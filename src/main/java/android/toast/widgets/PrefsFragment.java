package android.toast.widgets;

import android.hx.cache.DataCache;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment whose accessors create the DataCache on first use and reuse it afterwards.
 */
public class PrefsFragment extends Fragment {

    DataCache prefs;
    int index;

    public String getPref(String key) {
        if (prefs == null) {
            prefs = DataCache.getInstance(this.c());
        }
        return prefs.getString(key);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Falls back to 1 only when b() returns null. A returned Bundle without "index" gives
        // getInt's default of 0.
        index = b() != null ? b().getInt("index") : 1;

    }

    public void putPref(String key, String value) {
        if (prefs == null) {
            prefs = DataCache.getInstance(this.c());
        }
        prefs.putString(key, value);
    }

    public void putPref(String key, String value, int hours) {
        if (prefs == null) {
            prefs = DataCache.getInstance(this.c());
        }
        prefs.putStringWithExpiry(key, value, hours);
    }
}
