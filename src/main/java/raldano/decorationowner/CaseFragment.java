/*
 * Shows two lists of project cases, one for each side of a switch, and narrows them with three
 * condition tabs and a grid of options. Each side's list comes from a saved JSON preference or,
 * when that is empty, from paged requests to the project_case endpoint whose query is built from
 * the shared static filters, the side flag and the side's page counter. onAttach loads the option
 * dictionaries and onCreateView binds the views in a fixed order before selecting a side.
 * applyFilter narrows the visible side's list, and onPause writes both sides' lists back to
 * preferences.
 */
package raldano.decorationowner;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.request.HttpRequester;
import android.hx.cache.PreferenceUtils;
import android.hx.views.mswiperefreshlayout.MSwipeRefreshLayout;
import android.hx.views.pinterestview.MultiColumnListView;
import android.toast.widgets.MSwitch;
import android.toast.widgets.PrefsFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import raldano.DecorationApp;
import raldano.decorowner.R;

/**
 * getPref and putPref, called unqualified, carry each side's list across pauses as JSON text.
 */
public class CaseFragment extends PrefsFragment {
	
	/**
	 * Filters, side flag and page counters are static. They are shared by every instance; the
	 * filters also by both sides.
	 */
	static String layoutFilter = "";
	static String projectTypeFilter = "";
	static String budgetFilter = "";
	/**
	 * 1 selects the left side and 0 the right; it goes into the flag parameter and decides which
	 * pair of lists applyFilter works on.
	 */
	static int tabFlag = 1;
	/**
	 * Both start at 1, the first page the request methods ask for after a refresh.
	 */
	static int leftPageIndex = 1, rightPageIndex = 1;
	
	Drawable triangleDown, triangleUp;
	GridView conditionGrid;
	LinearLayout firstTab, secondTab, thirdTab;
	View rootView;
	MSwipeRefreshLayout leftRefresh, rightRefresh;
	MultiColumnListView leftList, rightList;
	BaseAdapter leftAdapter, rightAdapter;
	MSwitch modeSwitch;
	JsonList styleDictionary, budgetOptions, layoutDictionary;
	TextView firstTabText, secondTabText, thirdTabText;
	ImageView firstTabArrow, secondTabArrow, thirdTabArrow;
	int defaultColor, pressedColor;
	DecorationApp app;
	
	/**
	 * Passed as the cache argument of every request from either side.
	 */
	final String cacheKey = "FCase";
	/**
	 * Sent as ret_length, so each page asks for 20 records.
	 */
	private final int pageSize = 20;
	
	/**
	 * For each side, the filtered list is filled from the cached list when a cache is loaded.
	 * applyFilter reads the filtered list as its source and stores its result in the cached list,
	 * which onPause saves.
	 */
	JsonList leftFiltered = new JsonList(), leftCached = new JsonList(), rightFiltered = new JsonList(), rightCached = new JsonList();
	/**
	 * selectedTab holds the index of the open condition tab, or -1 when none is open;
	 * collapseConditions clicks nothing for -1.
	 */
	int firstTabPosition = 0, secondTabPosition = 0, thirdTabPosition = 0, selectedTab = -1;
	
	/**
	 * Reads the two dictionaries as JSON text from preferences and builds the budget options in
	 * code: seven entries whose ids are empty and then "0" to "5", the codes matchesBudget knows.
	 */
	private void loadDictionaries() {
		styleDictionary = new JsonList(PreferenceUtils.getPreference(getActivity(), "styleDictionary"));
		layoutDictionary = new JsonList(PreferenceUtils.getPreference(getActivity(), "layoutDictionary"));
		
		// A new list is made on each call, so a second call replaces the options rather than
		// appending seven more.
		budgetOptions = new JsonList();
		JsonBuilder itemBuilder = new JsonBuilder();
		itemBuilder.put("id", "");
		itemBuilder.put("description", "不限");
		budgetOptions.addRaw(itemBuilder.getJsonObject());
		
		itemBuilder = new JsonBuilder();
		itemBuilder.put("id", "0");
		itemBuilder.put("description", "10万以下");
		budgetOptions.addRaw(itemBuilder.getJsonObject());
		
		itemBuilder = new JsonBuilder();
		itemBuilder.put("id", "1");
		itemBuilder.put("description", "10-20万");
		budgetOptions.addRaw(itemBuilder.getJsonObject());
		
		itemBuilder = new JsonBuilder();
		itemBuilder.put("id", "2");
		itemBuilder.put("description", "20-30万");
		budgetOptions.addRaw(itemBuilder.getJsonObject());
		
		itemBuilder = new JsonBuilder();
		itemBuilder.put("id", "3");
		itemBuilder.put("description", "30-40万");
		budgetOptions.addRaw(itemBuilder.getJsonObject());
		
		itemBuilder = new JsonBuilder();
		itemBuilder.put("id", "4");
		itemBuilder.put("description", "40-50万");
		budgetOptions.addRaw(itemBuilder.getJsonObject());
		
		itemBuilder = new JsonBuilder();
		itemBuilder.put("id", "5");
		itemBuilder.put("description", "50万以上");
		budgetOptions.addRaw(itemBuilder.getJsonObject());
		
	}
	
	/**
	 * The left option label comes first; the listener gets this fragment so it can reach its views
	 * and filters.
	 */
	private void initSwitch() {
		modeSwitch = (MSwitch) rootView.findViewById(R.id._sw);
		modeSwitch.setOptions("装修案例", "设计案例", new TabSwitchListener(this));
	}
	
	/**
	 * Acts only while the grid is shown. It replays a click on the open tab's layout so that tab's
	 * own listener handles the close, then hides the grid whether or not a tab was recorded.
	 */
	final void collapseConditions() {
		if (conditionGrid.getVisibility() == View.VISIBLE) {
			switch (selectedTab) {
			case 0:
				firstTab.performClick();
				break;
			case 1:
				secondTab.performClick();
				break;
			case 2:
				thirdTab.performClick();
				break;
			}
			conditionGrid.setVisibility(View.GONE);
		}
	}
	
	private void initLeftList() {
		leftList = (MultiColumnListView) rootView.findViewById(R.id._mcl_l);
		leftAdapter = new DecorListAdapter(this);
		leftList.setAdapter(leftAdapter);
		leftList.setOnItemClickListener(new DecorCaseClickListener(this));
	}
	
	private void initRightList() {
		rightList = (MultiColumnListView) rootView.findViewById(R.id._mcl_r);
		rightAdapter = new DesignListAdapter(this);
		rightList.setAdapter(rightAdapter);
		rightList.setOnItemClickListener(new DesignCaseClickListener(this));
	}
	
	/**
	 * Must run before either load method, because both call showRefreshing on these layouts. Each
	 * side gets its own refresh and load-more listeners, so the two page counters move
	 * independently.
	 */
	private void initRefreshLayouts() {
		leftRefresh = (MSwipeRefreshLayout) rootView.findViewById(R.id._sr_l);
		leftRefresh.setColorScheme(android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.holo_blue_light);
		leftRefresh.setOnRefreshListener(new DecorRefreshListener(this));
		leftRefresh.setOnLoadListener(new DecorLoadMoreListener(this));
		leftRefresh.setLoadNoFull(true);
		
		rightRefresh = (MSwipeRefreshLayout) rootView.findViewById(R.id._sr_r);
		rightRefresh.setColorScheme(android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.holo_blue_light);
		rightRefresh.setOnRefreshListener(new DesignRefreshListener(this));
		rightRefresh.setOnLoadListener(new DesignLoadMoreListener(this));
		rightRefresh.setLoadNoFull(true);
	}
	
	private void initTabs() {
		// The grid is looked up first, before the tab listeners are built and before its item
		// listener is set.
		conditionGrid = (GridView) rootView.findViewById(R.id._gv_conditions);
		
		firstTab = (LinearLayout) rootView.findViewById(R.id.tab_0_li);
		secondTab = (LinearLayout) rootView.findViewById(R.id.tab_1_li);
		thirdTab = (LinearLayout) rootView.findViewById(R.id.tab_2_li);
		
		firstTab.setOnClickListener(new CaseConditionTabListener(this, 0));
		secondTab.setOnClickListener(new CaseConditionTabListener(this, 1));
		thirdTab.setOnClickListener(new CaseConditionTabListener(this, 2));

		firstTabText = (TextView) rootView.findViewById(R.id.tab_0_tv);
		secondTabText = (TextView) rootView.findViewById(R.id.tab_1_tv);
		thirdTabText = (TextView) rootView.findViewById(R.id.tab_2_tv);
		
		firstTabArrow = (ImageView) rootView.findViewById(R.id.tab_0_iv);
		secondTabArrow = (ImageView) rootView.findViewById(R.id.tab_1_iv);
		thirdTabArrow = (ImageView) rootView.findViewById(R.id.tab_2_iv);

		conditionGrid.setOnItemClickListener(new CaseConditionClickListener(this));
		rootView.setOnTouchListener(new OutsideTouchListener(this));
	}
	
	/**
	 * Does nothing once leftCached has records, so returning to the left side keeps what is shown.
	 * Otherwise the saved JSON is tried first, and only an empty result leads to a fresh
	 * first-page request.
	 */
	final void loadLeft() {
		if (leftCached.size() == 0) {
			leftCached = new JsonList(getPref("FCaseleft"));
			if (leftCached.size() == 0) {
				// The spinner shows only while the network is up, but the request is sent either
				// way.
				if (app.isNetworkAvailable()) {
					leftRefresh.showRefreshing();
				}
				requestLeft(false);
			}
			else {
				// Clear then addAll keeps the same leftFiltered instance and fills it with the
				// cached records.
				leftFiltered.clear();
				leftFiltered.addAll(leftCached);
				leftAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Same flow as loadLeft, for the right side's lists, counter and spinner.
	 */
	final void loadRight() {
		if (rightCached.size() == 0) {
			// Reads back the key written by onPause.
			rightCached = new JsonList(getPref("FCaseright"));
			if (rightCached.size() == 0) {
				if (app.isNetworkAvailable()) {
					rightRefresh.showRefreshing();
				}
				requestRight(false);
			}
			else {
				rightFiltered.clear();
				rightFiltered.addAll(rightCached);
				rightAdapter.notifyDataSetChanged();
			}
		}
	}
	
	// Budget codes 0-5 stand for the ranges below 10, 10-20, 20-30, 30-40, 40-50 and 50 or more.
	private boolean matchesBudget(String compare, String option) {
		// The record's total must be numeric text or parseFloat throws. Lower bounds are
		// inclusive: a total of 10 fails code 0 and passes code 1, and 50 passes only code 5. Any
		// code outside 0-5 matches nothing.
		float value = Float.parseFloat(compare);
		int code = Integer.parseInt(option);
		switch (code) {
		case 0:
			return value < 10;
		case 1:
			return value >= 10 && value < 20;
		case 2:
			return value >= 20 && value < 30;
		case 3:
			return value >= 30 && value < 40;
		case 4:
			return value >= 40 && value < 50;
		case 5:
			return value >= 50;
		default:
			return false;
		}
	}
	
	/**
	 * Load-more advances the side's page before the request, and refresh resets it to 1. Two
	 * load-mores after a refresh send from_idx=3.
	 */
	void requestLeft(boolean loadMore) {
		if (loadMore) {
			leftPageIndex++;
		}
		else {
			leftPageIndex = 1;
		}
		
		String fullUrl = "http://203.0.113.1/dp_api/api/v0.1/project_case";
		// With no filters, the left side and page 1, this yields
		// ?projectType=&layout=&budget=&flag=1&from_idx=1&ret_length=20. The filters and flag are
		// the shared statics, so both sides build the same query apart from the page number.
		String parameter = "?projectType=" + projectTypeFilter + "&layout=" + layoutFilter + "&budget=" + budgetFilter + "&flag=" + tabFlag + "&from_idx=" + leftPageIndex + "&ret_length=" + pageSize;
		// The callback keeps loadMore so it can tell a refresh from an appended page.
		HttpRequester.get(getActivity(), fullUrl + parameter, cacheKey, false, new DecorListCallback(this, loadMore));
	}
	
	/**
	 * Mirrors requestLeft with rightPageIndex and DesignListCallback; the flag it sends is still
	 * the shared tabFlag.
	 */
	void requestRight(boolean loadMore) {
		if (loadMore) {
			rightPageIndex++;
		}
		else {
			rightPageIndex = 1;
		}
		
		String fullUrl = "http://203.0.113.1/dp_api/api/v0.1/project_case";
		String parameter = "?projectType=" + projectTypeFilter + "&layout=" + layoutFilter + "&budget=" + budgetFilter + "&flag=" + tabFlag + "&from_idx=" + rightPageIndex + "&ret_length=" + pageSize;
		HttpRequester.get(getActivity(), fullUrl + parameter, cacheKey, false, new DesignListCallback(this, loadMore));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fra_case, container, false);
		
		initRefreshLayouts();
		initLeftList();
		initRightList();
		initTabs();
		initSwitch();
		
		// Runs last, after every view field is bound, and asks the switch for its left side.
		modeSwitch.clickSide(true);
		
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Colors, drawables and dictionaries are read here, after super.onAttach, when the
		// fragment is attached and getResources and getActivity can be used.
		defaultColor = getResources().getColor(R.color.txcl_def);
		pressedColor = getResources().getColor(R.color.txcl_prs);
		
		triangleDown = getResources().getDrawable(R.drawable.i_triangle_down);
		triangleUp = getResources().getDrawable(R.drawable.i_triangle_up);
		
		loadDictionaries();
		// app must be set before loadLeft or loadRight, which ask it whether the network is
		// available.
		app = (DecorationApp) activity.getApplication();
	}
	
	// Keeps only the records of the current side that match every enabled condition.
	public synchronized void applyFilter(boolean[] enabledTabs, String[] values) {

		// Collects the records that pass every enabled test.
		JsonList working = new JsonList();

		JsonList old;
		
		// Before the loop, the side's cached list is pointed at its filtered list, so filtering
		// always starts from the filtered list and never from an earlier result. For example,
		// filtering by layout A and then by layout B tests B against the full filtered list, not
		// against the A subset.
		if (tabFlag == 1) {
			leftCached = leftFiltered;
			old = leftCached;
		}
		else {
			rightCached = rightFiltered;
			old = rightCached;
		}

		for (int i = 0; i < old.size(); i++) {
			JsonRecord current = old.getRecord(i);
			
			boolean allow = true;
			
			// Indexes 0, 1 and 2 are style, layout and budget. A values entry is read only when
			// its index is enabled, so the others may be null; the string tests need exact
			// equality.
			if (enabledTabs[0] && !current.getString("style").equals(values[0])) {
				allow = false;
			}
			
			if (allow && enabledTabs[1] && !current.getString("layout").equals(values[1])) {
				allow = false;
			}
			
			if (allow && enabledTabs[2] && !matchesBudget(current.getString("total"), values[2])) {
				allow = false;
			}
			
			if (allow) {
				working.add(current);
			}
		}
		
		// The result replaces only the cached list, leaving the filtered list as the source for
		// the next call.
		if (tabFlag == 1) {
			leftCached = working;
			leftAdapter.notifyDataSetChanged();
		}
		else {
			rightCached = working;
			rightAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Saves the cached lists, which after applyFilter hold the filtered result, under the keys
		// that loadLeft and loadRight read back.
		putPref("FCaseleft", leftCached.toString(), 3600);
		putPref("FCaseright", rightCached.toString(), 3600);
	}
}
