/*
 * Lets the signed-in user change their password. initViews binds the three password fields and
 * attaches a submit listener that calls submit(). submit validates the input locally and, only if
 * every check passes, posts the user id with the old and new passwords, both passed through
 * UrlUtil.encrypt. The response goes to PasswordModifyCallback, which is given the stored phone
 * number and the plain new password.
 */
package raldano.decorationowner;

import android.hx.net.StringUtils;
import android.hx.net.UrlUtil;
import android.hx.net.request.HttpRequester;
import android.hx.json.JsonBuilder;
import android.os.Bundle;
import android.toast.widgets.BaseActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class APasswordModify extends BaseActivity {
	
	/**
	 * These fields are filled by initViews, which must run before submit reads them.
	 */
	EditText originalPasswordInput, newPasswordInput, confirmPasswordInput;
 
	private void initTitleBar() {
		TextView leftText=(TextView)findViewById(R.id._tv_left);
		ImageView leftImage=(ImageView)findViewById(R.id._iv_left);
		View leftLayout=findViewById(R.id._li_left);
		
		leftText.setVisibility(View.VISIBLE);
		leftText.setText("修改密码");
		leftImage.setImageResource(R.drawable.img_cancel);
		leftLayout.setVisibility(View.VISIBLE);
		leftLayout.setOnTouchListener(new PasswordModifyTouchListener(this));
	}

	private void initViews() {
		originalPasswordInput=(EditText)findViewById(R.id._et_originalpassword);
		newPasswordInput=(EditText)findViewById(R.id._et_newpassword);
		confirmPasswordInput=(EditText)findViewById(R.id._et_confirm);
		findViewById(R.id._bt_submit).setOnClickListener(new PasswordModifySubmitListener(this));
	}

	/**
	 * The checks run in order and the first failure shows a toast and returns without sending
	 * anything. Only the new password is tested for emptiness. An empty confirmation with a
	 * non-empty new password fails the equality check instead.
	 */
	final void submit() {
		String oldPassword=originalPasswordInput.getText().toString();
		if(StringUtils.isEmpty(oldPassword)){
			Toast.makeText(this, "请填写原始密码！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		final String newPassword=newPasswordInput.getText().toString();
		if(StringUtils.isEmpty(newPassword)){ 
			Toast.makeText(this, "新密码不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(!StringUtils.isEqual(newPassword, confirmPasswordInput.getText().toString())){ 
			Toast.makeText(this, "新密码输入前后不一致，请从新输入！", Toast.LENGTH_SHORT).show();
			return;
		}
		JsonBuilder builder=new JsonBuilder();
		
		// The user id comes from the application object, not from any input field.
		builder.put("userId", ((DecorationApp) getApplication()).getValue("userId"));
		builder.put("oldPassword", UrlUtil.encrypt(oldPassword));
		builder.put("newPassword", UrlUtil.encrypt(newPassword));

		// The callback receives the new password as typed, not the encrypted form put in the
		// request body.
		HttpRequester.post(this,"http://203.0.113.10/dp_api/api/v0.1/user/modify_password", 
				builder.getJsonObject(), "passowrdmodify", true, 
				new PasswordModifyCallback(this, ((DecorationApp) getApplication()).getValue("telNumber"), newPassword));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTitleBar and initViews look up their views.
		setContentView(R.layout.act_passwordmodify);
		
		initTitleBar();
		initViews();
	}
	
}
