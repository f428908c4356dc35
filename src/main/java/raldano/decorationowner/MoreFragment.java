/*
 * Builds the "more" tab: three menu rows that open the project, bid and history screens, a
 * user-info header, and a login/logout button, all driven by the login state in DecorationApp.
 * onAttach must run before onCreateView, because setupViews reads app to choose the logged-in or
 * logged-out look. The login and user-info screens are started for a result, and a result code of
 * 129 redraws the header as logged in. Logout clears the app flag and the saved login, then shows
 * the logged-out look.
 */
package raldano.decorationowner;

import android.app.Activity;
import android.content.Intent;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.UrlUtil;
import android.hx.cache.PreferenceUtils;
import android.toast.widgets.PrefsFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class MoreFragment extends PrefsFragment implements View.OnClickListener {

	/**
	 * projectsItem is visible only while logged in.
	 */
	private View rootView, projectsItem, userInfoView;
	private TextView nameText;
	private ImageView portraitView;
	private Button logoutButton;
	/**
	 * Set in onAttach; every view method here relies on it.
	 */
	DecorationApp app;

	private void setupMoreText() {
		// Shows the centre title text and sets it to the "more" string.
		rootView.findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
		((TextView) rootView.findViewById(R.id._tv_center)).setText(R.string.more);
	}

	/**
	 * Routes the three menu rows, the user-info header and the submit button to this fragment's
	 * onClick. It must run after rootView has been inflated.
	 */
	private void setupViews() {
		rootView.findViewById(R.id._li_0).setOnClickListener(this);
		rootView.findViewById(R.id._li_1).setOnClickListener(this);
		rootView.findViewById(R.id._li_2).setOnClickListener(this);
		projectsItem = rootView.findViewById(R.id._li_projects);
		userInfoView = rootView.findViewById(R.id._fr_userinfo);
		logoutButton = (Button) rootView.findViewById(R.id._bt_submit);
		logoutButton.setOnClickListener(this);
		userInfoView.setOnClickListener(this);
		nameText = (TextView) rootView.findViewById(R.id._tv_name);
		portraitView = (ImageView) rootView.findViewById(R.id._iv_portrait);
		// logged in
		if (app.isLoggedIn()) {
			showLoggedIn(true);
		} else {
			showLoggedIn(false);
		}
	}

	/**
	 * The logged-in branch reads nickname and headPic from app values and loads the portrait
	 * through the image loader. The logged-out branch hides projects and logout and restores the
	 * default portrait.
	 */
	private void showLoggedIn(boolean loggedIn) {
		if (loggedIn) {
			projectsItem.setVisibility(View.VISIBLE);
			nameText.setText(app.getValue("nickname"));
			ImageLoaderHolder.display("http://203.0.113.10/" + UrlUtil.encodePath(app.getValue("headPic")), portraitView, getActivity());
			logoutButton.setText(R.string.logout);
			logoutButton.setVisibility(View.VISIBLE);
		} else {
			projectsItem.setVisibility(View.GONE);
			nameText.setText("请登录先，亲！");
			logoutButton.setVisibility(View.GONE);
			portraitView.setImageResource(R.drawable.img_protrait_def);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fra_more, container, false);
		setupMoreText();
		setupViews();
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 132 is the request code used for ALogin here; a 129 result redraws the header as logged
		// in.
		if (requestCode == 132 && resultCode == 129) {
			showLoggedIn(true);
		}
		// 137 is the request code used for AUserInfo. The portrait and name are reset first, so
		// the default picture shows until the new head picture loads.
		if (requestCode == 137 && resultCode == 129) {
			portraitView.setImageResource(R.drawable.img_protrait_def);
			nameText.setText("");
			showLoggedIn(true);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		app = (DecorationApp) activity.getApplication();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id._li_0:
			startActivity(new Intent(getActivity(), AMyPros.class));
			break;
		case R.id._li_1:
			startActivity(new Intent(getActivity(), AMyBids.class));
			break;
		case R.id._li_2:
			startActivity(new Intent(getActivity(), AMyHistoryPros.class));
			break;
		// The submit button logs out when logged in and opens the login screen otherwise.
		case R.id._bt_submit:
			if (app.isLoggedIn()) {
				// The view is switched and the app flag cleared before the stored login is
				// removed.
				showLoggedIn(false);
				app.setLoggedIn(false);
				PreferenceUtils.clearLogin(getActivity());
			} else {
				startActivityForResult(new Intent(getActivity(), ALogin.class), 132);
			}
			break;
		// Tapping the header opens the profile when logged in and login otherwise; both results
		// are handled in onActivityResult.
		case R.id._fr_userinfo:
			if (app.isLoggedIn()) {
				startActivityForResult(new Intent(getActivity(), AUserInfo.class), 137);
			} else {
				startActivityForResult(new Intent(getActivity(), ALogin.class), 132);
			}
			break;
		default:
			break;
		}
	}
}
