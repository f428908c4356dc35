/*
 * Handles the login reply for ALogin, keeping the phone and password that were sent so they can be
 * saved on success.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.toast.widgets.RequestCallback;
import android.widget.Toast;

import raldano.DecorationApp;

import org.json.JSONObject;

class LoginResponseCallback implements RequestCallback {
	final ALogin login;
	final String phone;
	final String password;

	LoginResponseCallback(ALogin login, String phone, String password) {
		this.login = login;
		this.phone = phone;
		this.password = password;
	}

	/**
	 * On a request error, shows the message and makes the login button clickable again.
	 */
	@Override
	public void onError(int errorCode, String errorMessage) {
		Toast.makeText(login.getApplicationContext(), errorMessage,
				Toast.LENGTH_SHORT).show();
		login.loginButton.setClickable(true);
	}

	@Override
	public void onSuccess(Object response) {
		JsonRecord rec = new JsonRecord((JSONObject) response);
		// Only a status of exactly "OK" counts as success. The login is then saved, result 129 is
		// set and the screen closes.
		if (rec.getString("status").equals("OK")) {
			Toast.makeText(login.getApplicationContext(), "登陆成功！",
					Toast.LENGTH_SHORT).show();
			login.saveLogin(phone, password, rec);
			login.setResult(129);
			login.finish();
		} else {
			// Any other status shows the server's message, marks the app as logged out, and
			// re-enables the button.
			Toast.makeText(login.getApplicationContext(),
					rec.getString("message"), Toast.LENGTH_SHORT).show();
			((DecorationApp) login.getApplication()).setLoggedIn(false);
			login.loginButton.setClickable(true);
		}
	}
}
