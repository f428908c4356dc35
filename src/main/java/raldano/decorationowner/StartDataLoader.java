/*
 * Caches the app's option dictionaries at startup and then continues to the login check. The
 * response holds eight lists. Each list is prefixed with a shared no-limit record and stored as a
 * JSON string preference. A failed request skips caching, so the start activity continues either
 * way.
 */
package raldano.decorationowner;

import android.hx.cache.PreferenceUtils;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;

import org.json.JSONObject;

/**
 * 			<类实现RequestCallback>

	<在onSuccess中实现该缓存的所有存入操作>
 */
class StartDataLoader implements RequestCallback{
	final AStart activity;
	
	StartDataLoader(AStart parent){
		activity = parent;
	}
	
	@Override
	public void onError(int errorCode, String errorMessage){
		// Startup still continues after a failed request, and any dictionaries cached earlier are
		// left as they are.
		activity.checkLogin();
	}
	
	@Override
	public void onSuccess(Object result){
		JsonRecord json = new JsonRecord((JSONObject)result);
		
		// This record is built once and reused in all eight lists as the no-limit option, with id
		// 1024 and description 不限.
		JsonBuilder defaultElement = new JsonBuilder();
		defaultElement.put("id", "1024");
		defaultElement.put("description", "不限");
		JsonRecord defaultRecord = new JsonRecord(defaultElement.getJsonObject());
		// -----------------------layout----------------------------
		JsonList layoutList = new JsonList(json.getString("layoutDictionary"));
		// The record is inserted at index 0, so a dictionary of 5 entries is stored as 6 entries
		// with the default first.
		layoutList.insert(defaultRecord, 0);
		// Each list is saved under the same name it had in the response.
		PreferenceUtils.setPreference(activity.getApplicationContext(), "layoutDictionary", layoutList.toString());
		// ---------------------skill-------------------------------
		JsonList skillList = new JsonList(json.getString("skillDictionary"));
		skillList.insert(defaultRecord, 0);
		PreferenceUtils.setPreference(activity.getApplicationContext(), "skillDictionary", skillList.toString());
		// --------------------style--------------------------------
		JsonList styleList = new JsonList(json.getString("styleDictionary"));
		styleList.insert(defaultRecord, 0);
		PreferenceUtils.setPreference(activity.getApplicationContext(), "styleDictionary", styleList.toString());
		// ------------------designPrice----------------------------

		JsonList designPriceList = new JsonList(json.getString("designPriceDictionary"));
		designPriceList.insert(defaultRecord, 0);
		PreferenceUtils.setPreference(activity.getApplicationContext(), "designPriceDictionary", designPriceList.toString());
		
		// ------------------budget----------------------------
		JsonList budgetList = new JsonList(json.getString("budgetDictionary"));
		budgetList.insert(defaultRecord, 0);
		PreferenceUtils.setPreference(activity.getApplicationContext(), "budgetDictionary",budgetList.toString());
		
		//-----------------processStandardsDictionary-------------
		JsonList processStandardsDictionaryList = new JsonList(json.getString("processStandardsDictionary"));
		processStandardsDictionaryList.insert(defaultRecord, 0);
		PreferenceUtils.setPreference(activity.getApplicationContext(), "processStandardsDictionary",processStandardsDictionaryList.toString());
		
		//----------------projectStandard-------------------------
		JsonList projectStandardList = new JsonList(json.getString("projectStandardDictionary"));
		projectStandardList.insert(defaultRecord, 0);
		PreferenceUtils.setPreference(activity.getApplicationContext(), "projectStandardDictionary",projectStandardList.toString());
		
		//---------------decoratePostition 装修地域-----------------
		JsonList decoratePositionList = new JsonList(json.getString("decoratePositionDictionary"));
		decoratePositionList.insert(defaultRecord, 0);
		PreferenceUtils.setPreference(activity.getApplicationContext(), "decoratePositionDictionary", decoratePositionList.toString());
		
		// This call runs only after all eight dictionaries are saved, so the login step starts
		// with the cache filled.
		activity.checkLogin();
	}
}
