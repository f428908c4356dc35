/*
 * Wraps one JSONObject, built from text or passed in directly, with a string lookup that returns
 * an empty string for missing fields.
 */
package android.hx.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecord {
	private JSONObject jsonObject;

	/**
	 * Leaves the object null, so isNull returns true.
	 */
	public JsonRecord() {

	}

	public JsonRecord(String data) {
		try {
			jsonObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
			// Unparsable text also leaves the object null.
			jsonObject = null;
		}
	}

	public JsonRecord(JSONObject _jsonObject) {
		jsonObject = _jsonObject;
	}

	public String getString(String field) {
		String str = "";
		try {
			str = jsonObject.getString(field);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns "" when the field is missing.
		return str;
	}

	public JSONObject getJsonObject() {
		return jsonObject;
	}

	public boolean isNull() {
		return jsonObject == null;
	}

	public String toString() {
		return jsonObject.toString();
	}

}
