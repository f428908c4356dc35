/*
 * Shows the details and progress of one project passed in through the Intent. onCreate parses the
 * project from the "data" extra, builds id-to-description maps from cached dictionaries, and sets
 * the title from the "title" extra. It then creates a header view summarising the project and adds
 * it to the list, and requests the project's detail, whose response goes to
 * ProjectProcessCallback. The header depends on the project record and the maps, so they must
 * exist before initListView runs. bindWorkerInfo and completeProject are package-private entry
 * points that fill the header's worker area and post a completion request.
 */
package raldano.decorationowner;

import android.hx.cache.PreferenceUtils;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.json.JsonBuilder;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.StringUtils;
import android.hx.net.UrlUtil;
import android.os.Bundle;
import android.os.Handler;
import android.toast.widgets.BaseActivity;
import android.view.LayoutInflater;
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

public class AProProcess extends BaseActivity {

	/**
	 * POST is passed as the method argument of sendRequest in completeProject. Its value 1 equals
	 * Volley's Request.Method.POST.
	 */
	final int POST = 1;
	final int GET = 2;
	final int UPLOAD = 3;
	final int DOWNLOAD = 4;

	private ListView listView;
	ProjectProcessAdapter adapter;
	JsonRecord project, workerInfo;
	View headerView;
	Handler handler;
	JsonList list = new JsonList();
	DecorationApp app;

	Map styleMap;
	Map budgetMap;
	Map designPriceMap;

	/**
	 * True when the "type" extra is exactly "ondoing". It is set once in onCreate.
	 */
	boolean isOngoing = false;

	String[] packageTypes = new String[] { "全包", "半包", "清包" };

	// Turns a comma-separated list of image paths into url/title entries
	final JsonList splitImageUrls(String pics) {
		// Each comma-separated segment becomes {url: host + encoded path, title: ""}. For example,
		// "a.jpg,b.jpg" yields two entries. An empty string or a trailing comma still yields a
		// final entry with an empty path, and null input throws at indexOf.
		JsonList images=new JsonList(); 
		String host="http://203.0.113.10/";
		String rest=pics;
		
		int pos=rest.indexOf(',');
		while(pos!=-1){
			String url=rest.substring(0,pos);
			JsonBuilder builder=new JsonBuilder();
			url=UrlUtil.encodePath(url);
			builder.put("url", host+url);
			builder.put("title", "");
			images.addRaw(builder.getJsonObject());
			
			rest=rest.substring(pos+1);
			pos=rest.indexOf(',');
		}
		// The text after the last comma, or the whole string when there is no comma, is never
		// handled by the loop, so it is added here.
		JsonBuilder builder=new JsonBuilder();
		builder.put("url", host+UrlUtil.encodePath(rest));
		builder.put("title", "");
		images.addRaw(builder.getJsonObject());
		
		return images;
	}

	/**
	 * Builds the three id-to-description maps from cached JSON arrays. A parse error stops the
	 * method, leaving every later map null, and initHeader would then fail when it looks up an id
	 * in that map.
	 */
	private void loadDictionaries() {

		try {
			JSONArray styles = new JSONArray(PreferenceUtils.getPreference(this,
					"styleDictionary"));
			styleMap = new HashMap();
			for (int s = 0; s < styles.length(); s++) {
				JSONObject style = styles.getJSONObject(s);
				styleMap.put(style.getString("id"),
						style.getString("description"));
			}

			JSONArray budgets = new JSONArray(PreferenceUtils.getPreference(
					this, "budgetDictionary"));
			budgetMap = new HashMap();
			for (int b = 0; b < budgets.length(); b++) {
				JSONObject budget = budgets.getJSONObject(b);
				budgetMap.put(budget.getString("id"),
						budget.getString("description"));
			}

			JSONArray priceDesigns = new JSONArray(PreferenceUtils
					.getPreference(this, "designPriceDictionary"));
			designPriceMap = new HashMap();
			for (int d = 0; d < priceDesigns.length(); d++) {
				JSONObject priceDesign = priceDesigns.getJSONObject(d);
				designPriceMap.put(priceDesign.getString("id"),
						priceDesign.getString("description"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void initTitleBar() {
		String title=getIntent().getStringExtra("title");
		
		findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id._tv_center)).setText(title);
 
		((ImageView) findViewById(R.id._iv_left)).setImageResource(R.drawable.img_back);
		findViewById(R.id._li_left).setVisibility(View.VISIBLE);
		findViewById(R.id._li_left).setOnTouchListener(new ProProcessTouchListener(this));
	}

	private void initListView() {
		listView = (ListView) findViewById(R.id._lv);
		adapter = new ProjectProcessAdapter(this);
		listView.setAdapter(adapter); 
		
		initHeader();
		// The handler is created after the header, so code run through it can already use
		// headerView.
		handler=new ProProcessHandler(this);
	}

	/**
	 * Requires the project record and the dictionary maps. A "kind" of "0" is shown with style and
	 * design-price lookups. Any other kind parses "projectType" as an index into packageTypes, so
	 * "1" picks the second label, while a value outside 0 to 2 or a non-number throws. An empty id
	 * shows empty text.
	 */
	private void initHeader() {
		headerView = LayoutInflater.from(this).inflate(R.layout.il_proprocess_header, null);

		ImageLoaderHolder.display("http://203.0.113.10/" 
				+ UrlUtil.encodePath(project.getString("layoutPic")),
				(ImageView) headerView.findViewById(R.id._iv), this);
		((TextView) headerView.findViewById(R.id._tv_projecttitle)).setText(project.getString("projectTitle"));
		((TextView) headerView.findViewById(R.id._tv_area)).setText(project.getString("area") + "㎡");
		((TextView) headerView.findViewById(R.id._tv_layout)).setText(project.getString("layout"));

		if (project.getString("kind").equals("0")) {
			((TextView) headerView.findViewById(R.id._tv_projectkind)).setText("设计项目");

			String designTypeId = project.getString("style");
			if (StringUtils.isEmpty(designTypeId))
				((TextView) headerView.findViewById(R.id._tv_projecttype)).setText("");
			else 
				((TextView) headerView.findViewById(R.id._tv_projecttype)).setText((CharSequence) styleMap.get(designTypeId));
			
			String budgetId = project.getString("budget");
			if (StringUtils.isEmpty(budgetId))
				((TextView) headerView.findViewById(R.id._tv_budget)).setText("");
			else 
				((TextView) headerView.findViewById(R.id._tv_budget)).setText((CharSequence) designPriceMap.get(budgetId));

		} else {
			((TextView) headerView.findViewById(R.id._tv_projectkind)).setText("装修项目");

			String packageTypeId = project.getString("projectType");
			if (StringUtils.isEmpty(packageTypeId))
				((TextView) headerView.findViewById(R.id._tv_projecttype)).setText("");
			else
				((TextView) headerView.findViewById(R.id._tv_projecttype)).setText(packageTypes[Integer.parseInt(packageTypeId)]);
			
			String budgetId = project.getString("budget");
			if (StringUtils.isEmpty(budgetId))
				((TextView) headerView.findViewById(R.id._tv_budget)).setText("");
			else
				((TextView) headerView.findViewById(R.id._tv_budget)).setText((CharSequence) budgetMap.get(budgetId));
		}
		listView.addHeaderView(headerView);
		listView.requestLayout();
	}
 
	/**
	 * Requires that initHeader has created headerView and that workerInfo has been set. The
	 * portrait view is made visible here before its image loads.
	 */
	final void bindWorkerInfo(){
		((TextView)headerView.findViewById(R.id._tv_name)).setText("负责人:"+workerInfo.getString("workerName"));
		ImageView ivPortrait=(ImageView)headerView.findViewById(R.id._iv_portrait);
		ivPortrait.setVisibility(View.VISIBLE);
		ImageLoaderHolder.display("http://203.0.113.10/" + UrlUtil.encodePath(workerInfo.getString("headPic")), ivPortrait, this);
	}
	 
	private void requestProjectDetail() { 
		// The project id is taken from the Intent record and appended unencoded.
		String url="http://203.0.113.10/dp_api/api/v0.1/user_view_single_project?project_id="+project.getString("projectId");
		sendRequest(Request.Method.GET, url, null, "mybids", false, new ProjectProcessCallback(this));
	}

	/**
	 * Posts the project id, the user id and the state value "2". The response is handled by
	 * ProjectAcceptCallback.
	 */
	final void completeProject() {
		JsonBuilder builder=new JsonBuilder();
		builder.put("projectId", project.getString("projectId"));
		builder.put("userId", app.getValue("userId"));
		builder.put("state", "2");
		sendRequest(POST, "http://203.0.113.10/dp_api/api/v0.1/complete_project",
				builder.getJsonObject(), "completepro", true, new ProjectAcceptCallback(this));

	}

	 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mypros); 
		app=(DecorationApp)getApplication();
		
		// Throws if the Intent has no extras. Every later step reads this record.
		project = new JsonRecord(getIntent().getExtras().getString("data")); 
		
		// A missing "type" extra makes getStringExtra return null, and the equals call then
		// throws.
		isOngoing = getIntent().getStringExtra("type").equals("ondoing");
		// Must run before initListView, because initHeader reads the maps.
		loadDictionaries();
		
		initTitleBar();
		initListView();
		
		requestProjectDetail();
	}

	 
}
