/*
 * Builds a JSONObject one string field at a time, logging instead of throwing on a JSONException.
 */
package android.hx.json;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
	private JSONObject json;

	public JsonBuilder() {
		json = new JSONObject();
	}

	/**
	 * Returns the live object, so later puts show up in it.
	 */
	public JSONObject getJsonObject() {
		return json;
	}

	public void put(String key, String value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("LoadJSON", "May error from the data format.");
		}
	}
}
