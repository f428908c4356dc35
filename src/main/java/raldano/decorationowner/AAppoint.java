/*
 * Appointment form screen: the user enters a name, phone number and message, and the OK button
 * posts them as a JSON order addressed to the user id passed in the launching intent. The sender
 * id comes from the shared DecorationApp record, which onCreate fetches before any click can reach
 * submitAppointment. Cancel closes the screen.
 */
package raldano.decorationowner;

import android.hx.json.JsonBuilder;
import android.hx.net.StringUtils;
import android.hx.net.request.HttpRequester;
import android.toast.widgets.BaseActivity;
import android.toast.widgets.ToastWindow;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class AAppoint extends BaseActivity implements View.OnClickListener {	
	DecorationApp app;
	EditText etName,etTelNumber,etContent;
	
	private void bindViews(){
		findViewById(R.id._bt_ok).setOnClickListener(this);
		findViewById(R.id._bt_cancel).setOnClickListener(this);
		etName=(EditText)findViewById(R.id._et_name);
		etTelNumber=(EditText)findViewById(R.id._et_telnumber);
		etContent=(EditText)findViewById(R.id._et_content);
	}
	
	private void initTitleBar(){
		TextView tv=(TextView)findViewById(R.id._tv_left);
		ImageView iv=(ImageView)findViewById(R.id._iv_left);
		View v=findViewById(R.id._li_left);
		tv.setVisibility(View.VISIBLE);
		tv.setText(R.string.appoint);
		iv.setImageResource(R.drawable.img_cancel);
		v.setVisibility(View.VISIBLE);
		v.setOnTouchListener(new AppointFinishOnTouch(this));
	}

	/**
	 * Checks the three fields in order and stops at the first empty one, showing a single alert;
	 * nothing is sent unless all three have text.
	 */
	private void submitAppointment(){
		String nickname= etName.getText().toString();
		if(StringUtils.isEmpty(nickname)){
			ToastWindow.makeText(this, R.drawable.img_alert, "请填写姓名", 1200).refresh();
			return;
		}
		String telnumber= etTelNumber.getText().toString();
		if(StringUtils.isEmpty(telnumber)){
			ToastWindow.makeText(this, R.drawable.img_alert, "请填写联系方式", 1200).refresh();
			return;
		}
		String message= etContent.getText().toString();
		if(StringUtils.isEmpty(message)){
			ToastWindow.makeText(this, R.drawable.img_alert, "在这里说两句吧！", 1200).refresh();
			return;
		}
		
		JsonBuilder builder=new JsonBuilder();
		// toUserId goes to the builder unchecked; ACaseDetails supplies it from the case's
		// publishUserId.
		String toUserId=getIntent().getStringExtra("toUserId");
		// Needs the shared user record to hold a "userId" value from an earlier setUserInfo.
		builder.put("fromUserId", app.getValue("userId"));
		builder.put("toUserId", toUserId);
		builder.put("nickname",nickname);
		builder.put("telNum", telnumber);
		builder.put("message", message);
		// POST of the built JSON object under the request tag "appoint"; AppointCallback, given
		// this activity, handles the reply.
		HttpRequester.request(this, Request.Method.POST, "http://203.0.113.1/dp_api/api/v0.1/order", builder.getJsonObject(), "appoint",true,new AppointCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id._bt_ok:
			submitAppointment();
			break;
		case R.id._bt_cancel:
			finish();
			break;
		case R.id._li_left:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {    		
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.act_appoint);
        app=(DecorationApp)getApplication();
        bindViews();
        initTitleBar();
    }
}
