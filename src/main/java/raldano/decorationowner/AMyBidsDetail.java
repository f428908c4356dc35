/*
 * Shows one of the user's projects with the bids placed on it, and lets the user ignore or adopt a
 * bid or stop bidding altogether. onCreate parses the project from the data extra, builds the
 * dictionary maps, sets up the title bar and list, and then requests the bids. fillHeader reads
 * both projectData and the maps, so it must run after both exist. ignoreBid, adoptBid and stopBid
 * each post the project id, and the first two also post the bid user from bidList. Each reply goes
 * to its own callback built around this activity.
 */
package raldano.decorationowner;

import android.hx.cache.PreferenceUtils;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.StringUtils;
import android.hx.net.UrlUtil;
import android.toast.widgets.BaseActivity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AMyBidsDetail extends BaseActivity{
	JsonRecord projectData;
	View rootView, headerView;
	ListView listView;
	BidsAdapter bidAdapter;
	JsonList bidList = new JsonList();
	/**
	 * Id-to-description maps built the same way as in AMyBids; fillHeader looks up style, design
	 * price and renovation budget ids in them.
	 */
	Map styleMap, budgetMap, designPriceMap;
	DecorationApp app;
	String[] packageTypes = new String[]{"全包","半包","清包"};
	Handler handler;
	
	/**
	 * index is a position in bidList; the list view also has one header row, so list positions are
	 * one higher. The callback is given the same index.
	 */
	final void ignoreBid(int index) {
		JsonBuilder body = new JsonBuilder();
		body.put("projectId", projectData.getString("projectId"));
		body.put("bidUserId", bidList.getRecord(index).getString("bidUserId"));
		sendRequest(Request.Method.POST, "http://203.0.113.10/dp_api/api/v0.1/user_refuse_bid", body.getJsonObject(), "ignoreBid", true, new IgnoreBidCallback(this, index));
	}
	
	/**
	 * Sends the same two ids as ignoreBid, but to the bid choice endpoint; its callback gets no
	 * index.
	 */
	final void adoptBid(int index) {
		JsonBuilder body = new JsonBuilder();
		body.put("bidUserId", bidList.getRecord(index).getString("bidUserId"));
		body.put("projectId", projectData.getString("projectId"));
		sendRequest(Request.Method.POST, "http://203.0.113.10/dp_api/api/v0.1/bid_choose", body.getJsonObject(), "adoptBid", true, new AdoptBidResultCallback(this));
	}
	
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
		((TextView)findViewById(R.id._tv_center)).setText("我的招标详情");
		((ImageView)findViewById(R.id._iv_left)).setImageResource(R.drawable.img_back);
		findViewById(R.id._li_left).setVisibility(View.VISIBLE);
		findViewById(R.id._li_left).setOnTouchListener(new MyBidsDetailFinishOnTouch(this));
		findViewById(R.id._tv_right).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id._tv_right)).setText("停止");
		findViewById(R.id._tv_right).setOnClickListener(new StopBidClickListener(this));
	}
	
	/**
	 * Acts on the whole project rather than one bid, so only the project id and flag are sent.
	 */
	final void stopBid() {
		JsonBuilder body = new JsonBuilder();
		body.put("projectId", projectData.getString("projectId"));
		body.put("flag", "1");	//1=stop bidding
		sendRequest(Request.Method.POST, "http://203.0.113.10/dp_api/api/v0.1/user_change_bid", body.getJsonObject(), "stopbid", true, new StopBidCallback(this));
	}
	
	private void initList() {
		listView = (ListView)findViewById(R.id._lv);
		bidAdapter = new BidsAdapter(this);
		listView.setAdapter(bidAdapter);
		fillHeader();
		// The handler is created last, after the adapter and header are in place.
		handler = new MyBidsDetailHandler(this);
	}
	
	/**
	 * Inflates il_mybids as a list header and fills it from projectData. For kind "0" (design) the
	 * style id goes through styleMap and the budget through designPriceMap. Any other kind is a
	 * renovation project: its projectType digit indexes packageTypes (e.g. "1" selects the second
	 * label) and its budget goes through budgetMap. Empty ids show empty text.
	 */
	private void fillHeader() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View header = headerView = inflater.inflate(R.layout.il_mybids, null);
		// The layout picture path is encoded and appended to the server root before the image
		// loader fetches it.
		ImageLoaderHolder.display("http://203.0.113.10/"+UrlUtil.encodePath(projectData.getString("layoutPic")), (ImageView)header.findViewById(R.id._iv), this);
		((TextView)header.findViewById(R.id._tv_projecttitle)).setText(projectData.getString("projectTitle"));
		((TextView)header.findViewById(R.id._tv_area)).setText(projectData.getString("area")+"㎡");
		((TextView)header.findViewById(R.id._tv_layout)).setText(projectData.getString("layout"));
		if (projectData.getString("kind").equals("0")) {
			((TextView)header.findViewById(R.id._tv_projectkind)).setText("设计项目");
			String style = projectData.getString("style");
			if (StringUtils.isEmpty(style)) {
				((TextView)header.findViewById(R.id._tv_projecttype)).setText("");
			} else {
				((TextView)header.findViewById(R.id._tv_projecttype)).setText((CharSequence)styleMap.get(style));
			}
			String budget = projectData.getString("budget");
			if (StringUtils.isEmpty(budget)) {
				((TextView)header.findViewById(R.id._tv_budget)).setText("");
			} else {
				((TextView)header.findViewById(R.id._tv_budget)).setText((CharSequence)designPriceMap.get(budget));
			}
		} else {
			((TextView)header.findViewById(R.id._tv_projectkind)).setText("装修项目");
			String projectType = projectData.getString("projectType");
			if (StringUtils.isEmpty(projectType)) {
				((TextView)header.findViewById(R.id._tv_projecttype)).setText("");
			} else {
				((TextView)header.findViewById(R.id._tv_projecttype)).setText(packageTypes[Integer.parseInt(projectType)]);
			}
			String budget = projectData.getString("budget");
			if (StringUtils.isEmpty(budget)) {
				((TextView)header.findViewById(R.id._tv_budget)).setText("");
			} else {
				((TextView)header.findViewById(R.id._tv_budget)).setText((CharSequence)budgetMap.get(budget));
			}
		}
		// Passing false marks the header as not selectable, so it is not treated as a list item.
		listView.addHeaderView(header, null, false);
		listView.requestLayout();
	}
	
	/**
	 * Sends both the project id and the user id in the query; BidsLoadCallback receives the reply.
	 */
	private void loadDetail() {
		sendRequest(Request.Method.GET, "http://203.0.113.10/dp_api/api/v0.1/bid_detail?project_id="+projectData.getString("projectId")+"&user_id="+app.getValue("userId"), 
				null, "mybiddetail", false, new BidsLoadCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mybidsdetail);
		app = (DecorationApp)getApplication();
		// The data extra must hold the project as a JSON string, because every later step reads
		// projectId and header fields from it.
		projectData = new JsonRecord(getIntent().getStringExtra("data"));
		rootView = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
		loadDictionaries();
		initTitleBar();
		initList();
		// Runs after initList so the bid adapter and header exist before any reply arrives.
		loadDetail();
	}
}
