/*
 * Lists the current user's bids. onCreate builds id-to-description maps from three cached
 * dictionaries, then sets up the list with its adapter and item click listener. onStart requests
 * the user's bids, so the list reloads each time the screen becomes visible.
 * MyBidsResponseCallback handles the reply, and the adapter, listeners and callback all receive
 * this activity.
 */
package raldano.decorationowner;

import android.hx.cache.PreferenceUtils;
import android.hx.json.JsonList;
import android.toast.widgets.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;

import raldano.DecorationApp;
import raldano.decorowner.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AMyBids extends BaseActivity{
	JsonList bidList = new JsonList();
	MyBidsAdapter adapter;
	private ListView listView;
	DecorationApp app;
	/**
	 * Raw maps from dictionary id string to description string, filled by loadDictionaries.
	 */
	Map styleMap, budgetMap, designPriceMap;
	/**
	 * The same three package labels that AMyBidsDetail indexes by the numeric projectType.
	 */
	String[] packageTypes = new String[]{"全包", "半包", "清包"};

	
	/**
	 * Each cached dictionary is parsed as a JSON array of objects with id and description and
	 * keyed by id. A JSONException stops at the failing dictionary and only prints the trace, so
	 * that map and every later one stay null; for example, a bad styleDictionary leaves all three
	 * unset.
	 */
	private void loadDictionaries() {
		try {
			JSONArray style = new JSONArray(PreferenceUtils.getPreference(this, "styleDictionary"));
			styleMap = new HashMap<String, String>();
			for (int i = 0; i < style.length(); i++) {
				JSONObject entry = style.getJSONObject(i);
				styleMap.put(entry.getString("id"), entry.getString("description"));
			}
			JSONArray budget = new JSONArray(PreferenceUtils.getPreference(this, "budgetDictionary"));
			budgetMap = new HashMap<String, String>();
			for (int i = 0; i < budget.length(); i++) {
				JSONObject entry = budget.getJSONObject(i);
				budgetMap.put(entry.getString("id"), entry.getString("description"));
			}
			JSONArray designPrice = new JSONArray(PreferenceUtils.getPreference(this, "designPriceDictionary"));
			designPriceMap = new HashMap<String, String>();
			for (int i = 0; i < designPrice.length(); i++) {
				JSONObject entry = designPrice.getJSONObject(i);
				designPriceMap.put(entry.getString("id"), entry.getString("description"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void initTitleBar() {
		findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id._tv_center)).setText("我的招标");
		((ImageView)findViewById(R.id._iv_left)).setImageResource(R.drawable.img_back);
		findViewById(R.id._li_left).setVisibility(View.VISIBLE);
		findViewById(R.id._li_left).setOnClickListener(new MyBidsFinishOnClick(this));
	}
	
	/**
	 * mybids listitem events
	 */
	private void initList() {
		listView = (ListView)findViewById(R.id._lv);
		adapter = new MyBidsAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyBidsItemClickListener(this));
	}
	
	/**
	 * Only the userId from the application object selects the bids, and it is appended directly to
	 * the query string.
	 */
	private void loadBids() {
		sendRequest(Request.Method.GET, 
				"http://203.0.113.10/dp_api/api/v0.1/user_project_view/my_bid?user_id="+app.getValue("userId"), 
				null, "mybids", true, new MyBidsResponseCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mybids);
		app = (DecorationApp)getApplication();
		loadDictionaries();
		initTitleBar();
		initList();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs in onStart rather than onCreate, so returning from another screen fetches the list
		// again.
		loadBids();
	}
}
