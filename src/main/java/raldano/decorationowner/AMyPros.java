/*
 * Shows the signed-in user's ongoing projects in a list and reloads them every time the screen
 * becomes visible. onCreate inflates the layout, configures the title bar's back area and the
 * list's click handler and adapter, and parses three cached id-to-description dictionaries. The
 * network request is sent from onStart rather than onCreate, so returning from another screen
 * fetches the list again. The results go to MyProsLoadCallback. The list, maps and labels are
 * package-private, so the helper classes that are given this activity can read them.
 */
package raldano.decorationowner;

import android.os.Bundle;
import android.toast.widgets.BaseActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.hx.cache.PreferenceUtils;
import android.hx.json.JsonList;
import com.android.volley.Request;
import raldano.DecorationApp;
import raldano.decorowner.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AMyPros extends BaseActivity {
	final String tag="AMyPros";
	ListView listView;	
	MyProsAdapter adapter;
	 
	DecorationApp app;
	 
	JsonList list=new JsonList();
	
	Map styleMap;
	Map budgetMap;
	Map designPriceMap; 

	/**
	 * Package-type labels, indexed by a numeric type id from 0 to 2.
	 */
	String[] packageTypes=new String[] {
		"全包","半包","清包"
	};

	/**
	 * Parses three cached JSON arrays of {id, description} objects into maps, in order. A repeated
	 * id overwrites the earlier description. A parse failure ends the method at that point, so
	 * every later map stays null.
	 */
	private void loadDictionaries() {

		try {
			JSONArray styles=new JSONArray(PreferenceUtils.getPreference(this,"styleDictionary"));
			styleMap=new HashMap();
			for(int s=0;s<styles.length();s++){
				JSONObject style=styles.getJSONObject(s);
				styleMap.put(style.getString("id"), style.getString("description"));
			}
 	
			JSONArray budgets=new JSONArray(PreferenceUtils.getPreference(this,"budgetDictionary"));
			budgetMap=new HashMap();
			for(int b=0;b<budgets.length();b++){
				JSONObject budget=budgets.getJSONObject(b);
				budgetMap.put(budget.getString("id"), budget.getString("description"));
			} 
			
			JSONArray priceDesigns=new JSONArray(PreferenceUtils.getPreference(this,"designPriceDictionary"));
			designPriceMap=new HashMap();
			for(int d=0;d<priceDesigns.length();d++){
				JSONObject priceDesign=priceDesigns.getJSONObject(d);
				designPriceMap.put(priceDesign.getString("id"), priceDesign.getString("description"));
			} 
		} catch (JSONException e) { e.printStackTrace();}
		
	}

	private void initTitleBar() { 
		findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id._tv_center)).setText("我的项目"); 
		
		((ImageView)findViewById(R.id._iv_left)).setImageResource(R.drawable.img_back);
		findViewById(R.id._li_left).setVisibility(View.VISIBLE);
		
		findViewById(R.id._li_left).setOnTouchListener(new MyProsTouchListener(this));
	}

	private void initListView() {
		listView=(ListView)findViewById(R.id._lv);
		// Setting the click listener before the adapter makes no difference, since both only
		// register objects with the ListView.
		listView.setOnItemClickListener(new MyProsItemClickListener(this));
		adapter=new MyProsAdapter(this);
		listView.setAdapter(adapter);
	}
	
	private void requestProjects() { 
		
		// The "userId" value is concatenated into the query without URL encoding.
		String url="http://203.0.113.10/dp_api/api/v0.1/user_project_view/on_doing_project"
				+"?user_id="+app.getValue("userId");
		sendRequest(Request.Method.GET, url, null, "mypros", true, new MyProsLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		// Must precede initTitleBar and initListView, which look up views in this layout.
		setContentView(R.layout.act_mypros);

		app=(DecorationApp) getApplication();
		
		initTitleBar(); 
		initListView();
		loadDictionaries();
		 
	}

	@Override
	protected void onStart() {
		super.onStart(); 	
		// Runs on the first start after onCreate and again on every restart, so each visit
		// refetches the ongoing projects.
		requestProjects();
	}
}
