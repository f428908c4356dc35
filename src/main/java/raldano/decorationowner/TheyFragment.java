/*
 * Shows two lists, workers on the left and designers on the right, with a switch choosing which
 * one is visible. Each list has its own adapter, refresh layout and listeners, all holding this
 * fragment and using its package fields. Data comes first from the copy saved in onPause; if that
 * is empty, it comes from the server through fetchWorkers or fetchDesigners, whose callbacks fill
 * the data and cache lists. Paging uses static page indexes that the fetch methods advance and the
 * callbacks step back after empty or failed loads.
 */
package raldano.decorationowner;

import android.app.Activity;
import android.hx.json.JsonList;
import android.hx.net.request.HttpRequester;
import android.hx.views.mswiperefreshlayout.MSwipeRefreshLayout;
import android.toast.widgets.MSwitch;
import android.toast.widgets.PrefsFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class TheyFragment extends PrefsFragment {

	private MSwitch modeSwitch;
	private ListView leftList, rightList;
	/**
	 * Package-visible so the listeners and callbacks can show, hide and stop these layouts.
	 */
	MSwipeRefreshLayout leftRefresh, rightRefresh;
	BaseAdapter leftAdapter, rightAdapter;
	DecorationApp app;
	private final String cacheKey = "FWorker";
	private View rootView;
	boolean workerMode = true;// is now worker mode
	/**
	 * Rows asked for per request, sent as ret_length.
	 */
	private final int pageSize = 20;
	/**
	 * Static, so they are shared by every instance of this fragment and outlive any one of them.
	 */
	static int workerPageIndex = 1, designerPageIndex = 1;

	JsonList workerCache = new JsonList(), // worker cache list
			workerData = new JsonList(); // worker page list data

	JsonList designerCache = new JsonList(), // designer cache list
			designerData = new JsonList(); // designer page list data

	private void setupSwitch() {
		modeSwitch = (MSwitch) rootView.findViewById(R.id._sw);
		modeSwitch.setOptions("工人", "设计师", new TheySwitchListener(this));
	}

	private void setupLeftList() {
		leftList = (ListView) rootView.findViewById(R.id._lv_l); // worker list
		leftList.setOnItemClickListener(new WorkerItemClickListener(this));
		leftAdapter = new WorkerAdapter(this);
		leftList.setAdapter(leftAdapter);
	}

	private void setupRightList() {
		rightList = (ListView) rootView.findViewById(R.id._lv_r); // designer list
		rightList.setOnItemClickListener(new DesignerItemClickListener(this));
		rightAdapter = new DesignerAdapter(this);
		rightList.setAdapter(rightAdapter);
	}

	private void setupRefresh() {
		leftRefresh = (MSwipeRefreshLayout) rootView.findViewById(R.id._sr_l);
		leftRefresh.setColorScheme(android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light,
				android.R.color.holo_blue_light);
		leftRefresh.setOnRefreshListener(new WorkerRefreshListener(this));
		leftRefresh.setOnLoadListener(new WorkerLoadListener(this));
		leftRefresh.setLoadNoFull(true);

		rightRefresh = (MSwipeRefreshLayout) rootView.findViewById(R.id._sr_r);
		rightRefresh.setColorScheme(android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light,
				android.R.color.holo_blue_light);
		rightRefresh.setOnRefreshListener(new DesignerRefreshListener(this));
		rightRefresh.setOnLoadListener(new DesignerLoadListener(this));
		rightRefresh.setLoadNoFull(true);
	}

	/**
	 * Search filters sent as query parameters; nothing in this class assigns them, so they stay
	 * empty strings.
	 */
	private static String nativePlace = "";
	private static String skills = "";
	private static String designYear = "";

	/**
	 * load worker cache
	 */
	final void loadLeftCache() {
		// Does nothing while the list already has rows, so switching back to this side does not
		// reload it.
		if (workerData.size() == 0) {
			// Tries the JSON saved by onPause under cacheKey plus "left".
			workerData = new JsonList(getPref(cacheKey + "left"));
			if (workerData.size() == 0) {
				// The spinner is shown only when a network is available, but the fetch is sent
				// either way.
				if (app.isNetworkAvailable())
					leftRefresh.showRefreshing();
				fetchWorkers(false);
			} else {
				// Restored rows are shown without contacting the server.
				leftAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * load designer cache
	 */
	final void loadRightCache() {
		// Does nothing while the list already has rows, so switching back to this side does not
		// reload it.
		if (designerData.size() == 0) {
			// Tries the JSON saved by onPause under cacheKey plus "right".
			designerData = new JsonList(getPref(cacheKey + "right"));
			if (designerData.size() == 0) {
				// The spinner is shown only when a network is available, but the fetch is sent
				// either way.
				if (app.isNetworkAvailable())
					rightRefresh.showRefreshing();
				fetchDesigners(false);
			} else {
				rightAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * fetch workers, load more? or refresh data?
	 */
	void fetchWorkers(final boolean loadMore) {
		// Load-more asks for the next page and a refresh restarts at 1; e.g. after two load-mores
		// the index is 3, and a refresh sets it back to 1.
		if (loadMore) {
			workerPageIndex++;
		} else {
			workerPageIndex = 1;
		}
		// e.g. on page 2 the query ends with from_idx=2&ret_length=20.
		String params = "?native_place=" + nativePlace + "&skills=" + skills
				+ "&from_idx=" + workerPageIndex + "&ret_length=" + pageSize;
		HttpRequester.get(getActivity(), "http://203.0.113.10/dp_api/api/v0.1/search_worker" + params, cacheKey, false,
				new WorkerSearchCallback(this, loadMore));
	}

	/**
	 * fetch designers, load more? or refresh data?
	 */
	void fetchDesigners(final boolean loadMore) {
		// Load-more asks for the next page and a refresh restarts at 1.
		if (loadMore) {
			designerPageIndex++;
		} else {
			designerPageIndex = 1;
		}
		String params = "?native_place=" + nativePlace + "&design_year="
				+ designYear + "&from_idx=" + designerPageIndex + "&ret_length="
				+ pageSize;
		HttpRequester.get(getActivity(), "http://203.0.113.10/dp_api/api/v0.1/search_designer" + params, cacheKey, false,
				new DesignerSearchCallback(this, loadMore));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fra_they, container, false);
		setupSwitch();
		setupLeftList();
		setupRightList();
		setupRefresh();
		// Comes after all setup, so every view and adapter the switch listener uses already
		// exists.
		modeSwitch.clickSide(true);
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// loadLeftCache and loadRightCache call app, so the fragment must be attached before
		// either runs.
		app = (DecorationApp) activity.getApplication();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Both lists are saved as JSON so the load methods can restore them while the data lists
		// are empty.
		putPref(cacheKey + "left", workerData.toString(), 3600);
		putPref(cacheKey + "right", designerData.toString(), 3600);
	}
}
