/*
 * Shows two bid lists, one per mode, under a row of three filter tabs and a mode switch. onAttach
 * builds the id-to-description dictionaries, and then onCreateView wires the views and listeners.
 * Each list keeps two copies, an all copy and a shown copy. The loaders fill them from the
 * preference cache that onStop writes or, when that cache is empty, from a paged HTTP request
 * whose callback is handed the load-more flag. filterItems narrows the all copy of the current
 * mode into its shown copy, while the static filters and page counters go into every request URL.
 */
package raldano.decorationowner;

import android.app.Activity;
import android.hx.cache.PreferenceUtils;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.request.HttpRequester;
import android.hx.views.mswiperefreshlayout.MSwipeRefreshLayout;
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
import android.widget.ListView;
import android.widget.TextView;

import raldano.DecorationApp;
import raldano.decorowner.R;

import java.util.HashMap;
import java.util.Map;

public class BidFragment extends PrefsFragment
{
	/**
	 * Filters, page counters and mode are static, so every instance shares them and they outlive
	 * the fragment. An empty filter is sent as an empty query value.
	 */
	static String projectType = "";
	static String layout = "";
	static String budget = "";

	/**
	 * Each list loader keeps its own page; any load that is not a load-more resets it to 1.
	 */
	static int decorPageIndex = 1, designPageIndex = 1;

	/** 装修 or 设计 */
	static int mode = 1;

	/**
	 * Prefix of the two list cache keys used by loadLeftList, loadRightList and onStop, and the
	 * cache argument given to every HttpRequester.get call.
	 */
	private final String cacheKey = "FBid";
	View rootView;

	/** 装修 */
	LinearLayout tab0Layout;
	TextView tab0Text;
	ImageView tab0Icon;

	/** 户型 */
	LinearLayout tab1Layout;
	TextView tab1Text;
	ImageView tab1Icon;

	/** 预算 */
	LinearLayout tab2Layout;
	TextView tab2Text;
	ImageView tab2Icon;
	/** 点击tab是的颜色，赋值于{@link #onAttach(Activity)} */
	int pressedColor;
	/** 常态颜色，赋值于{@link #onAttach(Activity)} */
	int normalTextColor;

	/**
	 * The left adapter, list and refresh layout serve mode 1 and the right ones serve mode 0,
	 * matching how filterItems picks leftAll or rightAll.
	 */
	BaseAdapter leftAdapter;
	BaseAdapter rightAdapter;
	private ListView leftList;
	private ListView rightList;
	MSwipeRefreshLayout leftRefresh;
	MSwipeRefreshLayout rightRefresh;

	GridView conditionGrid;

	/** 装修、设计切换 */
	MSwitch modeSwitch;

	/** app对象 */
	DecorationApp app;

	/** 装修类型字典 */
	Map<String, String> typeMap;
	/** 装修风格字典 */
	Map<String, String> styleMap;
	/** 装修预算字典 */
	Map<String, String> budgetMap;
	/** 设计总价字典 */
	Map<String, String> priceMap;

	/** 装修类型 */
	JsonList typeList;
	/** 装修风格 */
	JsonList styleList;
	/** 装修预算 */
	JsonList budgetList;
	/** 设计总价 */
	JsonList priceList;
	/** 设计户型 */
	JsonList layoutList;

	/**
	 * Sent as ret_length on each request; the page counter is sent as from_idx, so it counts
	 * pages, not records.
	 */
	private final int pageSize = 20;

	/**
	 * leftAll holds every loaded record and leftShown the filtered subset; the right pair works
	 * the same way. filterItems gives the shown lists a new list rather than changing them in
	 * place.
	 */
	JsonList leftAll = new JsonList();
	JsonList leftShown = new JsonList();
	JsonList rightAll = new JsonList();
	JsonList rightShown = new JsonList();

	/**
	 * Grid positions picked in each tab, where 0 is the first entry that
	 * ConditionItemClickListener treats as no filter. selectedTab starts at -1, which matches no
	 * case in hideConditionGrid.
	 */
	int tab0Selection = 0;
	int tab1Selection = 0;
	int tab2Selection = 0;
	int selectedTab = -1;

	/**
	 * Index 0 of each list is the entry the grid listener treats as no filter. typeList is built
	 * in code; the other lists come from JSON strings saved in preferences. Each map is keyed by
	 * id; layoutList gets no map, and a duplicate id keeps its last description.
	 */
	private void initDictionaries()
	{
		// 装修类型
		JsonBuilder jb = new JsonBuilder();
		jb.put("id", "1024");
		jb.put("description", "不限");
		JsonRecord anyType = new JsonRecord(jb.getJsonObject());
		jb = new JsonBuilder();
		jb.put("id", "0");
		jb.put("description", "全包");
		JsonRecord fullContract = new JsonRecord(jb.getJsonObject());
		jb = new JsonBuilder();
		jb.put("id", "1");
		jb.put("description", "半包");
		JsonRecord halfContract = new JsonRecord(jb.getJsonObject());
		jb = new JsonBuilder();
		jb.put("id", "2");
		jb.put("description", "清包");
		JsonRecord labourOnly = new JsonRecord(jb.getJsonObject());

		typeList = new JsonList();
		typeList.add(anyType);
		typeList.add(fullContract);
		typeList.add(halfContract);
		typeList.add(labourOnly);

		// 设计风格
		styleList = new JsonList(PreferenceUtils.getPreference(getActivity(), "styleDictionary"));
		// 装修预算
		budgetList = new JsonList(PreferenceUtils.getPreference(getActivity(), "budgetDictionary"));
		// 设计总价
		priceList = new JsonList(PreferenceUtils.getPreference(getActivity(), "designPriceDictionary"));
		// 设计户型
		layoutList = new JsonList(PreferenceUtils.getPreference(getActivity(), "layoutDictionary"));

		// map
		// 装修类型
		typeMap = new HashMap();
		for (int i = 0; i < typeList.size(); i++)
		{
			JsonRecord r = typeList.getRecord(i);
			typeMap.put(r.getString("id"), r.getString("description"));
		}
		// 设计风格
		styleMap = new HashMap();
		for (int i = 0; i < styleList.size(); i++)
		{
			JsonRecord r = styleList.getRecord(i);
			styleMap.put(r.getString("id"), r.getString("description"));
		}
		// 装修预算
		budgetMap = new HashMap();
		for (int i = 0; i < budgetList.size(); i++)
		{
			JsonRecord r = budgetList.getRecord(i);
			budgetMap.put(r.getString("id"), r.getString("description"));
		}

		// 设计总价
		priceMap = new HashMap();
		for (int i = 0; i < priceList.size(); i++)
		{
			JsonRecord r = priceList.getRecord(i);
			priceMap.put(r.getString("id"), r.getString("description"));
		}
	}

	/**
	 * setOptions attaches the listener before clickSide runs, so any change clickSide reports
	 * reaches ModeSwitchListener.
	 */
	private void initModeSwitch()
	{
		modeSwitch = (MSwitch) rootView.findViewById(R.id._sw);
		modeSwitch.setOptions("装修", "设计", new ModeSwitchListener(this));

		modeSwitch.clickSide(true);
	}

	private void initRefreshLayouts()
	{
		leftRefresh = (MSwipeRefreshLayout) rootView.findViewById(R.id._sr_l);
		leftRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.holo_blue_light);
		leftRefresh.setOnRefreshListener(new LeftRefreshListener(this));
		leftRefresh.setOnLoadListener(new LeftLoadMoreListener(this));
		leftRefresh.setLoadNoFull(true);

		rightRefresh = (MSwipeRefreshLayout) rootView.findViewById(R.id._sr_r);
		rightRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.holo_blue_light);
		rightRefresh.setOnRefreshListener(new RightRefreshListener(this));
		rightRefresh.setOnLoadListener(new RightLoadMoreListener(this));
		rightRefresh.setLoadNoFull(true);
	}

	private void initLeftList()
	{
		leftList = (ListView) rootView.findViewById(R.id._lv_l);
		leftList.setOnItemClickListener(new DecorItemClickListener(this));
		leftAdapter = new DecorBidAdapter(this);
		leftList.setAdapter(leftAdapter);
	}

	private void initRightList()
	{
		rightList = (ListView) rootView.findViewById(R.id._lv_r);
		rightList.setOnItemClickListener(new DesignItemClickListener(this));
		rightAdapter = new DesignBidAdapter(this);
		rightList.setAdapter(rightAdapter);
	}

	/**
	 * Sends a click to the open tab so ConditionTabListener handles it as a user tap, then sets
	 * the grid to GONE whatever that listener did.
	 */
	final void hideConditionGrid()
	{
		if (conditionGrid.getVisibility() == View.VISIBLE)
		{
			switch (selectedTab)
			{
			case 0:
				tab0Layout.performClick();
				break;
			case 1:
				tab1Layout.performClick();
				break;
			case 2:
				tab2Layout.performClick();
				break;
			}

			conditionGrid.setVisibility(View.GONE);
		}
	}

	/**
	 * Each tab listener gets its index 0 to 2; the grid item listener reads selectedTab to know
	 * which tab to update.
	 */
	private void initConditionGrid()
	{
		conditionGrid = (GridView) rootView.findViewById(R.id._gv_conditions);

		tab0Layout = (LinearLayout) rootView.findViewById(R.id.tab_0_li);
		tab1Layout = (LinearLayout) rootView.findViewById(R.id.tab_1_li);
		tab2Layout = (LinearLayout) rootView.findViewById(R.id.tab_2_li);
		tab0Layout.setOnClickListener(new ConditionTabListener(this, 0));
		tab1Layout.setOnClickListener(new ConditionTabListener(this, 1));
		tab2Layout.setOnClickListener(new ConditionTabListener(this, 2));

		tab0Text = (TextView) rootView.findViewById(R.id.tab_0_tv);
		tab1Text = (TextView) rootView.findViewById(R.id.tab_1_tv);
		tab2Text = (TextView) rootView.findViewById(R.id.tab_2_tv);

		tab0Icon = (ImageView) rootView.findViewById(R.id.tab_0_iv);
		tab1Icon = (ImageView) rootView.findViewById(R.id.tab_1_iv);
		tab2Icon = (ImageView) rootView.findViewById(R.id.tab_2_iv);

		conditionGrid.setOnItemClickListener(new ConditionItemClickListener(this));
	}

	/**
	 * Does nothing while leftShown has records, so switching back to this mode does not reload. A
	 * filter that leaves leftShown empty also passes the check, and the cache is then read again.
	 * The cached list is copied into leftAll as well, so filters have data; page 1 is requested
	 * only when the cache is empty too.
	 */
	final void loadLeftList()
	{
		if (leftShown.size() == 0)
		{
			leftShown = new JsonList(getPref(cacheKey + "left"));
			if (leftShown.size() == 0)
			{
				// The refresh spinner is shown only when isNetworkAvailable() holds, but the request is
				// sent either way.
				if (app.isNetworkAvailable())
				{
					leftRefresh.showRefreshing();
				}
				loadBidList(false);
			}
			else
			{
				leftAll.clear();
				leftAll.addAll(leftShown);
				leftAdapter.notifyDataSetChanged();
			}
		}
	}

	final void loadRightList()
	{
		if (rightShown.size() == 0)
		{
			rightShown = new JsonList(getPref(cacheKey + "right"));
			if (rightShown.size() == 0)
			{
				if (app.isNetworkAvailable())
				{
					rightRefresh.showRefreshing();
				}
				loadDesignList(false);
			}
			else
			{
				rightAll.clear();
				rightAll.addAll(rightShown);
				rightAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Example: a first load in mode 1 with no filters sends
	 * projectType=&layout=&budget=&from_idx=1&ret_length=20&kind=1, and a load-more after it sends
	 * from_idx=2.
	 */
	void loadBidList(boolean loadMore)
	{
		if (loadMore)
		{
			decorPageIndex++;
		}
		else
		{
			decorPageIndex = 1;
		}
		String condStr = "?projectType=" + projectType + "&layout=" + layout + "&budget=" + budget + "&from_idx=" + decorPageIndex
				+ "&ret_length=" + pageSize + "&kind=" + mode;
		HttpRequester.get(getActivity(), "http://203.0.113.1/dp_api/api/v0.1/search_bid" + condStr, cacheKey, false, new DecorBidCallback(this, loadMore));
	}

	/**
	 * Same query as loadBidList, but it advances designPageIndex and hands the reply to
	 * DesignBidCallback; kind is whatever the static mode holds at call time.
	 */
	void loadDesignList(boolean loadMore)
	{
		if (loadMore)
		{
			designPageIndex++;
		}
		else
		{
			designPageIndex = 1;
		}
		String condStr = "?projectType=" + projectType + "&layout=" + layout + "&budget=" + budget + "&from_idx=" + designPageIndex
				+ "&ret_length=" + pageSize + "&kind=" + mode;
		HttpRequester.get(getActivity(), "http://203.0.113.1/dp_api/api/v0.1/search_bid" + condStr, cacheKey, false, new DesignBidCallback(this, loadMore));
	}

	/**
	 * initModeSwitch runs last because ModeSwitchListener uses the tab texts, refresh layouts and
	 * lists set up in the earlier steps.
	 */
	@Override
	public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inf.inflate(R.layout.fra_bid, container, false);

		initConditionGrid();
		initRefreshLayouts();
		initLeftList();
		initRightList();

		initModeSwitch();

		return rootView;
	}

	/**
	 * Runs before onCreateView, so the colors and dictionaries exist before the views are built;
	 * app is first read later, by the loaders.
	 */
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		normalTextColor = getResources().getColor(R.color.txcl_def);
		pressedColor = getResources().getColor(R.color.txcl_prs);
		initDictionaries();
		app = (DecorationApp) activity.getApplication();
	}

	/**
	 * conditions[i] turns on a check that the record's projectType, layout or budget equals
	 * values[i]; a check that is off ignores its value. Example: conditions {true,false,false}
	 * with values[0] "1" keeps only records whose projectType is "1".
	 */
	public synchronized void filterItems(boolean[] conditions, String[] values)
	{
		JsonList filtered = new JsonList();
		JsonList all = (mode == 1) ? leftAll : rightAll;
		for (int i = 0; i < all.size(); i++)
		{
			if ((!conditions[0] || all.getRecord(i).getString("projectType").equals(values[0])) && (!conditions[1] || all.getRecord(i).getString("layout").equals(values[1]))
					&& (!conditions[2] || all.getRecord(i).getString("budget").equals(values[2])))
			{
				filtered.add(all.getRecord(i));
			}
		}
		if (mode == 1)
		{
			leftShown = filtered;
			leftAdapter.notifyDataSetChanged();
		}
		else
		{
			rightShown = filtered;
			rightAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Saves the shown lists, not the full ones, so a filtered view is what the loaders later read
	 * back as the cache.
	 */
	@Override
	public void onStop()
	{
		super.onStop();
		putPref(cacheKey + "left", leftShown.toString());
		putPref(cacheKey + "right", rightShown.toString());

	}
}
