/*
 * Turns a case's sub-case list into gallery entries and opens the gallery. For each sub-case, the
 * picture path is URL-encoded onto the server base address as url, and subTitle becomes title. The
 * list is passed to the gallery as a JSON string extra.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.UrlUtil;
import android.hx.pages.mgallery.AMGallery;
import android.toast.widgets.RequestCallback;

import org.json.JSONObject;

class SubCasesResponseListener implements RequestCallback{
	final ATheyDetail activity;
	
	SubCasesResponseListener(ATheyDetail parent){
		activity = parent;
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		
	}
	
	@Override
	public void onSuccess(Object result){
		JsonRecord json = new JsonRecord((JSONObject)result);
		JsonList subCases = new JsonList(json.getString("sub_cases"));
		JsonList pics = new JsonList();
		
		// An empty sub_cases array still opens the gallery, just with no pictures.
		for(int index=0; index < subCases.size(); index++){
			JsonBuilder builder = new JsonBuilder();
			builder.put("url", "http://203.0.113.10/" + UrlUtil.encodePath(subCases.getRecord(index).getString("pic")));
			builder.put("title", subCases.getRecord(index).getString("subTitle"));
			pics.addRaw(builder.getJsonObject());
		}
		
		Intent intent = new Intent(activity.getApplication(), AMGallery.class);
		intent.putExtra("pics", pics.toString());
		activity.startActivity(intent);
	}
}
