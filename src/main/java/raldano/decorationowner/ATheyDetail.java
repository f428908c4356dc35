/*
 * Shows another user's profile page. The user's record arrives as a JSON string in the launching
 * intent's "data" extra, and the "type" extra picks the worker or designer variant. onCreate
 * builds a list header from that record and sets up three adapters. It then sends three GET
 * requests, for cases, comments and the project standard, each keyed by the record's userId.
 * Touching a header tab swaps the ListView adapter, and that tab's list is fetched again only
 * while it is still empty. The adapters and response listeners are all built with this activity as
 * their argument.
 */
package raldano.decorationowner;

import android.graphics.drawable.Drawable;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.StringUtils;
import android.hx.net.UrlUtil;
import android.hx.cache.PreferenceUtils;
import android.toast.widgets.BaseActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Request;

import raldano.DecorationApp;
import raldano.decorowner.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ATheyDetail extends BaseActivity implements View.OnTouchListener {
	View headerView;
	ListView listView;

	/**
	 * Holds the view id of the active header tab (R.id._li_cases, _li_process or _li_credit), not
	 * a position index.
	 */
	int selectedTab;

	/**
	 * Each list starts empty, and an empty list is what makes onTouch request that list again.
	 */
	JsonList caseList = new JsonList();
	JsonList creditList = new JsonList();
	JsonList processList = new JsonList();

	JsonRecord detailData;
	/**
	 * Maps each dictionary id to its description, filled by loadStandardDictionary.
	 */
	Map<String, String> standards;

	boolean isWorker = false;

	CasesAdapter caseAdapter;
	CommentsAdapter creditAdapter;
	ProcessAdapter processAdapter;

	/**
	 * Index 0 is the default like drawable and index 1 the clicked one, both loaded in onCreate.
	 */
	Drawable[] likeIcons;
	DecorationApp app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_theydetail);
		app = (DecorationApp) this.getApplication();
		loadStandardDictionary();
		setupTitleBar();
		likeIcons = new Drawable[2];
		likeIcons[0] = this.getResources().getDrawable(R.drawable.img_like_default);
		likeIcons[1] = this.getResources().getDrawable(R.drawable.img_like_clikced);
		// detailData must be set before addHeader and the three load calls, because all of them
		// read userId or header fields from it.
		detailData = new JsonRecord(this.getIntent().getStringExtra("data"));
		// isWorker decides both the case endpoint in loadCases and which fields addHeader shows.
		isWorker = this.getIntent().getStringExtra("type").equals("worker");
		listView = (ListView) findViewById(R.id._lv);
		creditAdapter = new CommentsAdapter(this);
		processAdapter = new ProcessAdapter(this);
		caseAdapter = new CasesAdapter(this);
		// The cases tab is the initial one, so selectedTab is set to match the adapter installed
		// here.
		listView.setAdapter(caseAdapter);
		selectedTab = R.id._li_cases;
		// addHeader needs listView assigned first, because it ends by calling addHeaderView on it.
		addHeader();
		// All three lists are requested at start, so later tab touches normally only swap
		// adapters.
		loadCases();
		loadComments();
		loadProjectStandard();
	}

	/**
	 * Returns false so the touch is not consumed. Each tab case installs its adapter, then either
	 * fetches an empty list or re-lays out the list for the swapped adapter.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id._li_cases:
			selectedTab = R.id._li_cases;
			listView.setAdapter(caseAdapter);
			if (caseList.size() == 0) {
				loadCases();
			} else {
				listView.requestLayout();
			}
			break;
		case R.id._li_process:
			selectedTab = R.id._li_process;
			listView.setAdapter(processAdapter);
			if (processList.size() == 0) {
				loadProjectStandard();
			} else {
				listView.requestLayout();
			}
			break;
		case R.id._li_credit:
			selectedTab = R.id._li_credit;
			listView.setAdapter(creditAdapter);
			if (creditList.size() == 0) {
				loadComments();
			} else {
				listView.requestLayout();
			}
			break;
		}
		return false;
	}

	/**
	 * Parses the stored preference "projectStandardDictionary" as a JSON array of objects with
	 * "id" and "description". A JSONException is swallowed. If the array itself fails to parse,
	 * standards stays null. If a later element fails, the map keeps the entries put before it. A
	 * duplicate id keeps the last description.
	 */
	private void loadStandardDictionary() {
		JSONArray array;
		try {
			array = new JSONArray(PreferenceUtils.getPreference(this,
					"projectStandardDictionary"));
			standards = new HashMap<String, String>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				standards.put(object.getString("id"),
						object.getString("description"));
			}
		} catch (JSONException e) {
		}
	}

	private void setupTitleBar() {
		((ImageView) this.findViewById(R.id._iv_left))
				.setImageResource(R.drawable.img_back);
		this.findViewById(R.id._li_left).setOnTouchListener(
				new DetailFinishTouchListener(this));
		this.findViewById(R.id._li_left).setVisibility(View.VISIBLE);

		((TextView) this.findViewById(R.id._tv_center)).setText("个人主页");
		this.findViewById(R.id._tv_center).setVisibility(View.VISIBLE);

		((TextView) this.findViewById(R.id._tv_right)).setText(R.string.appoint);
		this.findViewById(R.id._tv_right).setVisibility(View.VISIBLE);
		this.findViewById(R.id._tv_right).setOnClickListener(
				new AppointClickListener(this));
	}

	/**
	 * Worker profiles use the worker case endpoint, and all others use the designer one. The query
	 * is user_id from the profile record.
	 */
	private void loadCases() {
		String params = "?user_id=" + detailData.getString("userId");
		String url = "http://203.0.113.10/dp_api/api/v0.1/designer_project_case"
				+ params;
		if (isWorker)
			url = "http://203.0.113.10/dp_api/api/v0.1/worker_project_case"
					+ params;
		this.sendRequest(Request.Method.GET, url, null, "theydetail", false,
				new CasesResponseListener(this));
	}

	/**
	 * The comment endpoint is the same whether or not the profile is a worker.
	 */
	private void loadComments() {
		String params = "?user_id=" + detailData.getString("userId");
		String url = "http://203.0.113.10/dp_api/api/v0.1/worker_comment_list"
				+ params;
		this.sendRequest(Request.Method.GET, url, null, "workerCommentCount",
				false, new CommentsResponseListener(this));
	}

	private void loadProjectStandard() {
		String params = "?user_id=" + detailData.getString("userId");
		String url = "http://203.0.113.10/dp_api/api/v0.1/view_project_standard"
				+ params;
		this.sendRequest(Request.Method.GET, url, null, "projectStandard",
				false, new ProjectStandardResponseListener(this));
	}

	/**
	 * position must be a valid index into caseList. Both caseId and userId come from that case
	 * record, not from detailData.
	 */
	final void loadCaseDetail(int position) {
		String url = "http://203.0.113.10/dp_api/api/v0.1/project_case_detail"
				+ "?case_id="
				+ caseList.getRecord(position).getString("caseId") + "&user_id="
				+ caseList.getRecord(position).getString("userId");
		this.sendRequest(Request.Method.GET, url, null, "projectcasedetail",
				false, new SubCasesResponseListener(this));
	}

	private void addHeader() {
		headerView = LayoutInflater.from(this).inflate(
				R.layout.il_theydetail_header, null);
		ImageView portrait = (ImageView) headerView
				.findViewById(R.id._iv_portrait);
		ImageLoaderHolder.display(
				"http://203.0.113.10/"
						+ UrlUtil.encodePath(detailData.getString("headPic")),
				portrait, this);

		// Each header field falls back to a fixed text or "0" when the record's value is empty.
		String name = detailData.getString("name");
		if (StringUtils.isEmpty(name)) {
			name = "没有名字？";
		}
		((TextView) headerView.findViewById(R.id._tv_name)).setText(name);

		// Workers show skills, a credit rating and a description. Designers reuse the skills view
		// for "school" and the description view for "designIdea", and their rating bar is left
		// untouched.
		if (isWorker) {
			String skills = detailData.getString("skills");
			if (StringUtils.isEmpty(skills)) {
				skills = "暂无";
			}
			((TextView) headerView.findViewById(R.id._tv_skills))
					.setText(skills);

			// An empty credit becomes "0" so parseFloat always gets text. For example, "4.5" sets
			// the rating to 4.5.
			String credit = detailData.getString("credit");
			if (StringUtils.isEmpty(credit)) {
				credit = "0";
			}
			((RatingBar) headerView.findViewById(R.id._ra)).setRating(Float
					.parseFloat(credit));

			String description = detailData.getString("description");
			if (StringUtils.isEmpty(description)) {
				description = "暂无";
			}
			((TextView) headerView.findViewById(R.id._tv_description))
					.setText("个人介绍:" + description);
		} else {
			String skills = detailData.getString("school");
			if (StringUtils.isEmpty(skills)) {
				skills = "暂无";
			}
			((TextView) headerView.findViewById(R.id._tv_skills))
					.setText(skills);

			String designIdea = detailData.getString("designIdea");
			if (StringUtils.isEmpty(designIdea)) {
				designIdea = "暂无";
			}
			((TextView) headerView.findViewById(R.id._tv_description))
					.setText("设计理念:" + designIdea);
		}

		String address = detailData.getString("nativePlace");
		if (StringUtils.isEmpty(address)) {
			address = "暂无";
		}
		((TextView) headerView.findViewById(R.id._tv_address))
				.setText(address);

		String teamNum = detailData.getString("teamNum");
		if (StringUtils.isEmpty(teamNum))
			teamNum = "0";
		((TextView) headerView.findViewById(R.id._tv_teamnum)).setText(teamNum);

		String ondoing = detailData.getString("onDoingProject");
		if (StringUtils.isEmpty(ondoing))
			ondoing = "0";
		((TextView) headerView.findViewById(R.id._tv_ondoingprojectnum))
				.setText(ondoing);

		// A non-empty case count gets a "+" suffix, so "12" shows "12+". An empty count shows "0"
		// with no suffix.
		String completed = detailData.getString("projectCaseNum");
		if (StringUtils.isEmpty(completed))
			completed = "0";
		else
			completed = completed + "+";
		((TextView) headerView.findViewById(R.id._tv_completedprojectnum))
				.setText(completed);

		headerView.findViewById(R.id._li_cases).setOnTouchListener(this);
		headerView.findViewById(R.id._li_credit).setOnTouchListener(this);
		headerView.findViewById(R.id._li_process).setOnTouchListener(this);
		// Passing false for isSelectable keeps the header from acting as a selectable list item.
		listView.addHeaderView(headerView, null, false);
		listView.requestLayout();
	}
}
