/*
 * Login screen: it checks the phone and password on the device, posts them to the login endpoint,
 * and hands the reply to LoginResponseCallback, which gets the plain phone and password. saveLogin
 * keeps the credentials and user record. The title's right text opens registration with request
 * code 133. A result of 129 for request 133 or 134 fills both fields from the returned extras. The
 * login button becomes unclickable once a request is sent, and a login is tried only when the app
 * reports a network connection.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.hx.cache.PreferenceUtils;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonRecord;
import android.hx.net.StringUtils;
import android.hx.net.UrlUtil;
import android.toast.widgets.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class ALogin extends BaseActivity implements View.OnClickListener{
	TextView forgetPasswordView;
	EditText phoneEdit, passwordEdit;
	Button loginButton;
	DecorationApp app;

	/**
	 * Stores the phone and password in preferences, then sets the user record and the logged-in
	 * flag on the shared application object.
	 */
	final void saveLogin(String tel, String password, JsonRecord userInfo) {
		PreferenceUtils.saveLogin(this, tel, password);
		app.setUserInfo(userInfo);
		app.setLoggedIn(true);
	}
	
	
	private void initTitleBar() {
		TextView leftText = (TextView)findViewById(R.id._tv_left);
		ImageView leftImage = (ImageView)findViewById(R.id._iv_left);
		View leftLayout = findViewById(R.id._li_left);
		leftText.setVisibility(View.VISIBLE);
		leftText.setText(R.string.login);
		leftImage.setImageResource(R.drawable.img_cancel);
		leftLayout.setVisibility(View.VISIBLE);
		leftLayout.setOnTouchListener(new LoginFinishOnTouch(this));
		
		TextView rightText = (TextView)findViewById(R.id._tv_right);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(R.string.regist);
		// The right text is routed to onClick, where its id opens registration.
		rightText.setOnClickListener(this);
	}
	
	private void initViews() {
		forgetPasswordView = (TextView)findViewById(R.id._tv_forgetpassword);
		phoneEdit = (EditText)findViewById(R.id._et_tel);
		passwordEdit = (EditText)findViewById(R.id._et_password);
		loginButton = (Button)findViewById(R.id._bt_login);
		loginButton.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);
	}
	
	/**
	 * Tests, in order, an empty phone, an empty password, and a password shorter than 6 characters
	 * (e.g. "12345" fails), and shows a toast for the first failure before returning false. On
	 * success the password is sent after UrlUtil.encrypt, while the callback keeps the plain
	 * value; the method returns true.
	 */
	private boolean attemptLogin() {
		JsonBuilder body = new JsonBuilder();
		String tel = phoneEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		if (StringUtils.isEmpty(tel)) {
			Toast.makeText(this, R.string.phonecannotbenull, Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(password)) {
			Toast.makeText(this, R.string.passwordcannotbenull, Toast.LENGTH_SHORT).show();
		} else if (password.length() < 6) {
			Toast.makeText(this, R.string.passwordlengthlimitation, Toast.LENGTH_SHORT).show();
		} else {
			body.put("type", "0");
			body.put("telNumber", tel);
			body.put("password", UrlUtil.encrypt(password));
			sendRequest(Request.Method.POST, "http://203.0.113.10/dp_api/api/v0.1/login", body.getJsonObject(), "login", false, new LoginResponseCallback(this, tel, password));
			// Stops repeated taps from sending more login requests once this one has been sent.
			loginButton.setClickable(false);
			return true;
		}
		return false;
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both registration (request 133) and request 134 can return credentials with result code
		// 129, and data is read only in that case.
		if (resultCode == 129&&(requestCode == 133||requestCode == 134)) {
			phoneEdit.setText(data.getStringExtra("telNumber"));
			passwordEdit.setText(data.getStringExtra("password"));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id._tv_right:
			startActivityForResult(new Intent(getApplicationContext(), ARegist.class), 133);
			break;
		case R.id._bt_login:
			// With no network the request is never built, and the toast uses the application
			// context.
			if (app.isNetworkAvailable()) {
				attemptLogin();
			} else {
				Toast.makeText(getApplicationContext(), "网络未连接", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login);
		app = (DecorationApp)getApplication();
		initTitleBar();
		initViews();
	}
}
