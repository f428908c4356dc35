/*
 * Shows the signed-in user's profile: nickname, phone number, whether the phone is published, and
 * the head picture, all read through DecorationApp.getValue. Taps open the base class's picture
 * picker, the nickname editor (request 137) or the password screen (request 135). Returning from
 * the nickname editor rereads the nickname and sets result 129 for this screen's caller. The
 * publish toggle reaches the server through requestPublishTel, whose reply goes to
 * PublishTelCallback.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.UrlUtil;
import android.hx.net.request.HttpRequester;
import android.hx.pages.APicSelectBase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.volley.Request;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class AUserInfo extends APicSelectBase implements View.OnClickListener {
	View rootView;
	DecorationApp app;
	/**
	 * Set from the stored "isPublish" value in loadUserInfo.
	 */
	boolean isPublishTel = false;

	ImageView portrait;
	ToggleButton publishTelToggle;
	TextView nickname, telNumber, passwordModify;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_userinfo);
		app = (DecorationApp) this.getApplication();
		initTitleBar();
		bindViews();
		loadUserInfo();
	}

	private void initTitleBar() {
		this.findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
		((TextView) this.findViewById(R.id._tv_center)).setText("个人中心");
		((ImageView) this.findViewById(R.id._iv_left))
				.setImageResource(R.drawable.img_back);
		this.findViewById(R.id._li_left).setVisibility(View.VISIBLE);
		this.findViewById(R.id._li_left).setOnTouchListener(
				new UserInfoFinishOnTouch(this));
	}

	private void bindViews() {
		// The first child of the content frame is the root view of the inflated act_userinfo
		// layout.
		rootView = ((ViewGroup) this.findViewById(android.R.id.content))
				.getChildAt(0);
		this.findViewById(R.id._re_portrait).setOnClickListener(this);
		this.findViewById(R.id._li_nickname).setOnClickListener(this);
		this.findViewById(R.id._li_telnumber).setOnClickListener(this);
		this.passwordModify = (TextView) this
				.findViewById(R.id._tv_passwordmodify);
		this.passwordModify.setOnClickListener(this);
		this.portrait = (ImageView) this.findViewById(R.id._iv_portrait);
		this.nickname = (TextView) this.findViewById(R.id._tv_nickname);
		this.telNumber = (TextView) this.findViewById(R.id._tv_telnumber);
		this.publishTelToggle = (ToggleButton) this.findViewById(R.id._tb_pub_tel);
		this.publishTelToggle.setOnCheckedChangeListener(new PublishTelCheckListener(this));
		// Hands HeadPicUploadCallback to the base class's setCallback.
		setCallback(new HeadPicUploadCallback(this));
	}

	private void loadUserInfo() {
		this.nickname.setText(app.getValue("nickname"));
		this.telNumber.setText(app.getValue("telNumber"));
		// Only the exact string "1" counts as published. bindViews has already attached
		// PublishTelCheckListener, so any change of checked state made here reaches that listener.
		if (app.getValue("isPublish").equals("1")) {
			this.isPublishTel = true;
			this.publishTelToggle.setChecked(true);
		} else {
			this.isPublishTel = false;
			this.publishTelToggle.setChecked(false);
		}
		ImageLoaderHolder.display("http://203.0.113.10/"
				+ UrlUtil.encodePath(app.getValue("headPic")), portrait, this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 137 is the nickname editor's request code. The nickname is reread from the app whatever
		// resultCode is.
		if (requestCode == 137) {
			this.nickname.setText(app.getValue("nickname"));
			// 129 is the same result code LoginResponseCallback sets after a successful login.
			this.setResult(129);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id._re_portrait:
			showPicker();
			break;
		case R.id._li_nickname:
			this.startActivityForResult(new Intent(this, AUserInfoModify.class),
					137);
			break;
		case R.id._tv_passwordmodify:
			this.startActivityForResult(new Intent(this.getApplicationContext(),
					APasswordModify.class), 135);
			break;
		}
	}

	/**
	 * Builds the publish-state query with the user's id and publishState 1 or 0. It sends the
	 * request through HttpRequester directly and passes the requested state on to
	 * PublishTelCallback.
	 */
	final void requestPublishTel(boolean isPublishTel) {
		String urlString = null;
		if (isPublishTel) {
			urlString = "http://203.0.113.10/dp_api/api/v0.1/is_publish_tel?userId=" + app.getValue("userId") + "&publishState=1";
		} else {
			urlString = "http://203.0.113.10/dp_api/api/v0.1/is_publish_tel?userId="
					+ app.getValue("userId") + "&publishState=0";
		}
		HttpRequester.request(this,
				Request.Method.GET,
				urlString,
				null, "publishTelRequest", false, new PublishTelCallback(this, isPublishTel));
	}

}
