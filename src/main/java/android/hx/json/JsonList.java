/*
 * Keeps an ordered list of JSON objects in a JSONArray and hands out each element as a JsonRecord.
 * Parse and index errors are printed and swallowed. insert and removeAt rebuild the array rather
 * than shifting elements in place.
 */
package android.hx.json;

import android.hx.net.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonList {
	private JSONArray array = null;

	public JsonList() {
		array = new JSONArray();
	}

	public JsonList(String data) {
		// Empty or unparsable input gives an empty list.
		if (StringUtils.isEmpty(data)) {
			array = new JSONArray();
		} else {
			try {
				array = new JSONArray(data);
			} catch (JSONException e) {
				e.printStackTrace();
				array = new JSONArray();
			}
		}
	}

	/**
	 * Returns null if index is out of range or the element is not an object.
	 */
	public JsonRecord getRecord(int index) {
		JsonRecord record = null;
		try {
			record = new JsonRecord(array.getJSONObject(index));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return record;
	}

	public void clear() {
		array = new JSONArray();
	}

	public void addAll(JsonList list) {
		if (list == null)
			return;

		// New items go after the current last index, so existing elements keep their positions.
		int base = array.length();

		for (int i = 0; i < list.size(); i++) {
			try {
				array.put(i + base, list.getRecord(i).getJsonObject());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	public void add(JsonRecord record) {
		try {
			array.put(size(), record.getJsonObject());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void insert(JsonRecord record, int index) {
		JSONArray newarray;
		try {
			newarray = new JSONArray();
			int count = 0;
			for (int i = 0; i < array.length(); i++) {
				if (i == index) {
					newarray.put(count, record.getJsonObject());
					count++;
					newarray.put(count, array.get(i));
					count++;
				} else {
					newarray.put(count, array.get(i));
					count++;
				}
			}
			// Example: [a,b] with index 1 gives [a,r,b], and with index 2 gives [a,b,r]; any other
			// index leaves the contents unchanged.
			if (index == array.length())
				newarray.put(count, record.getJsonObject());
			array = newarray;
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void addAllFromJson(String response) {
		if (response != null && !response.equals("")) {
			// The response is parsed as a separate list first, so invalid JSON appends nothing.
			JsonList list = new JsonList(response);
			int base = array.length();
			int extend = list.size();

			int toIndex = base + extend;
			for (int i = base; i < toIndex; i++) {
				try {
					array.put(i, list.getRecord(i - base).getJsonObject());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void addRaw(JSONObject object) {
		try {
			array.put(size(), object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public int size() {
		return array == null ? 0 : array.length();
	}

	public void removeAt(int index) {
		JSONArray newarray = new JSONArray();
		try {
			int count = 0;
			for (int i = 0; i < array.length(); i++) {
				// An index outside the array copies every element, so nothing is removed.
				if (i != index) {
					newarray.put(count, array.get(i));
					count++;
				}
			}
			array = newarray;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String toString() {
		return array.toString();
	}

}
