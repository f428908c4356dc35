/*
 * Registers a new account with a phone number, an SMS verification code and a password. Tapping
 * the verify text starts a 120-second countdown, disables the text and requests a code for the
 * typed number. Tapping register checks the network flag, validates the form and posts the
 * registration. The text watcher, the status handler, the countdown timer and the response
 * listener are all built around this activity and share its fields, such as codeSent and
 * verifyText. onStop cancels the countdown.
 */
package raldano.decorationowner;

import android.hx.net.StringUtils;
import android.hx.net.UrlUtil;
import android.hx.net.request.HttpRequester;
import android.hx.json.JsonBuilder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.toast.widgets.BaseActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class ARegist extends BaseActivity implements View.OnClickListener {
	EditText telInput, passwordInput, verifyCodeInput, confirmInput;
	TextView verifyText; 
	Button registButton;
	Handler handler;
	CountDownTimer countDownTimer;
	DecorationApp app;

	final int PHONE_LENGTH = 11;
	/**
	 * 120 × 1000 = 120000 ms with a 1000 ms tick, so the timer ticks about 120 times.
	 */
	final int COUNTDOWN_MILLIS = 120 * 1000;
	final int INTERVAL_MILLIS = 1000;
	final int STATE_IDLE = 0;
	final int STATE_SENT = 1;
	final int STATE_DONE = 2;

	/**
	 * validateAndRegister refuses to submit while this is false. No code in this class sets it to
	 * true.
	 */
	boolean codeSent = false;
	boolean counting = false;

	private void initTitleBar() {
		TextView leftText = (TextView) findViewById(R.id._tv_left);
		ImageView leftImage = (ImageView) findViewById(R.id._iv_left);
		View leftLayout = findViewById(R.id._li_left);

		leftText.setVisibility(View.VISIBLE);
		leftText.setText(R.string.regist);
		leftImage.setImageResource(R.drawable.img_cancel);
		leftLayout.setVisibility(View.VISIBLE);
		leftLayout.setOnTouchListener(new RegistFinishTouchListener(this));
	}

	private void initViews() {
		telInput = (EditText) findViewById(R.id._et_tel);
		passwordInput = (EditText) findViewById(R.id._et_password);
		verifyCodeInput = (EditText) findViewById(R.id._et_verificationcode);
		confirmInput = (EditText) findViewById(R.id._et_confirm);

		registButton = (Button) findViewById(R.id._bt_regist);
		verifyText = (TextView) findViewById(R.id._tv_verify);
		// The verify text starts out unclickable, so no code can be requested before other code
		// enables it.
		verifyText.setClickable(false);

		telInput.addTextChangedListener(new RegistTextWatcher(this));
		registButton.setOnClickListener(this);
		verifyText.setOnClickListener(this);
		verifyText.setClickable(false);
		handler = new RegistStatusHandler(this);
		// Created once per activity instance and restarted on each verify tap.
		countDownTimer = new VerifyCountDownTimer(this, COUNTDOWN_MILLIS, INTERVAL_MILLIS);
	}

	private void requestVerifyCode() {
		String sendUrl = "http://203.0.113.10/dp_api/api/v0.1/vcode";
		// The typed number is appended without encoding or a length check here.
		String requestParam = "?telNumber=" + telInput.getText().toString();
		HttpRequester.get(this, sendUrl + requestParam, "verify", false, new VerifyCallback(this));
	}

	/**
	 * The checks run in order: the code has been requested, a code is entered, a password is
	 * present, the password is at least 6 characters (for example, "12345" fails and "123456"
	 * passes), and the confirmation matches. The first failure shows a toast and returns false
	 * without sending anything.
	 */
	private boolean validateAndRegister() {
		final String tel = telInput.getText().toString();
		final String password = passwordInput.getText().toString();
		String confirmedPwd = confirmInput.getText().toString();
		String vCode = verifyCodeInput.getText().toString();
		if (!codeSent) {
			Toast.makeText(this, R.string.hasyetverified, Toast.LENGTH_SHORT).show();
			return false;
		}

		if (StringUtils.isEmpty(vCode)) {
			Toast.makeText(this, R.string.hasyetinputvcode, Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		if (StringUtils.isEmpty(password)) {
			Toast.makeText(this,
					R.string.passwordcannotbenull,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		if (password.length() < 6) {
			Toast.makeText(this, R.string.passwordlengthlimitation,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!StringUtils.isEqual(password, confirmedPwd)) {
			Toast.makeText(this, R.string.passwordconfirmcheckerror,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		JsonBuilder builder = new JsonBuilder();
		builder.put("userType", "0");
		builder.put("telNumber", tel);
		builder.put("password", UrlUtil.encrypt(password));
		builder.put("vcode", vCode);

		sendRequest(Request.Method.POST, "http://203.0.113.10/dp_api/api/v0.1/register",
				builder.getJsonObject(), "regist", true, new RegistResponseListener(
						this, tel, password)); 
		// Disabled once the request is sent, so repeated taps cannot post the same registration
		// twice. This class never re-enables it.
		registButton.setClickable(false);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id._tv_verify:
			// The countdown starts before the request, so the verify text stays disabled whether
			// or not the request succeeds.
			counting = true;
			countDownTimer.start();
			verifyText.setClickable(false);
			requestVerifyCode();
			break;

		case R.id._bt_regist:
			// Uses the flag stored on the application object, not a fresh connectivity check. The
			// boolean result of validateAndRegister is ignored.
			if(app.isNetworkAvailable())
				validateAndRegister();
			else
				Toast.makeText(getApplicationContext(), "网络未连接", Toast.LENGTH_SHORT).show();
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_regist);

		app=(DecorationApp) getApplication();
		initTitleBar();
		initViews();
	}
 
	@Override
	protected void onStop() {
		super.onStop();
		// Stops the countdown when the screen is hidden, so its callbacks do not keep running in
		// the background.
		countDownTimer.cancel();
	}
 
}
