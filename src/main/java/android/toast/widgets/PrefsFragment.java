/*
 * Fragment base that reads and writes string preferences through a DataCache obtained lazily, and
 * reads an index argument in onCreate. Each accessor fetches the cache on first use, so the
 * fragment must be attached to an activity at that point.
 */
package android.toast.widgets;

import android.hx.cache.DataCache;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class PrefsFragment extends Fragment {

    DataCache prefs;
    int index;

    public String getPref(String key) {
        if (prefs == null) {
            prefs = DataCache.getInstance(this.getActivity());
        }
        return prefs.getString(key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 1 only when getArguments() returns null. A returned Bundle without "index" gives
        // getInt's default of 0.
        index = getArguments() != null ? getArguments().getInt("index") : 1;

    }

    public void putPref(String key, String value) {
        if (prefs == null) {
            prefs = DataCache.getInstance(this.getActivity());
        }
        prefs.putString(key, value);
    }

    /**
     * Stores the value with an expiry given in hours, passed straight to DataCache.
     */
    public void putPref(String key, String value, int hours) {
        if (prefs == null) {
            prefs = DataCache.getInstance(this.getActivity());
        }
        prefs.putStringWithExpiry(key, value, hours);
    }
}
