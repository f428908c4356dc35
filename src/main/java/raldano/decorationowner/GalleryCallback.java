/*
 * Turns a case's sub-case list from the server into the picture list that AMGallery takes, then
 * opens the gallery. Each sub-case gives one entry, in server order: its "pic" path becomes a full
 * URL under "url" and its "subTitle" goes under "title".
 */
package raldano.decorationowner;

import android.content.Intent;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.UrlUtil;
import android.hx.net.request.RequestCallback;
import android.hx.pages.mgallery.AMGallery;

class GalleryCallback implements RequestCallback {

	final ACaseDetails owner;

	GalleryCallback(ACaseDetails owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int state, JsonRecord result, String message) {
		// A failed request does nothing here: no gallery opens and no message is shown.
		if (state == RESULT_SUCCESSFUL) {
			final JsonList subCases = new JsonList(result.getString("sub_cases"));
			final JsonList pics = new JsonList();
			for (int i = 0; i < subCases.size(); i++) {
				JsonBuilder picB = new JsonBuilder();
				picB.put("url", "http://203.0.113.10/" + UrlUtil.encodePath(subCases.getRecord(i).getString("pic")));
				picB.put("title", subCases.getRecord(i).getString("subTitle"));
				pics.addRaw(picB.getJsonObject());
			}
			final Intent intent = new Intent(owner.getApplication(), AMGallery.class);
			// The pictures are passed as one JSON array string under "pics".
			intent.putExtra("pics", pics.toString());
			owner.startActivity(intent);
		}
	}
}
