/*
 * Edits the nickname. The text field is prefilled from the app's stored nickname, and the orange
 * right-hand title text posts the new value to the server. SaveNicknameCallback receives the
 * entered value along with the reply. AUserInfo rereads the nickname from the app when this screen
 * returns under request 137.
 */
package raldano.decorationowner;

import android.hx.json.JsonBuilder;
import android.toast.widgets.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class AUserInfoModify extends BaseActivity implements View.OnClickListener {
	DecorationApp app;

	EditText nameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_userinfomodify);
		app = (DecorationApp) this.getApplication();
		// nameEdit must be found before onCreate fills it with the stored nickname.
		nameEdit = (EditText) this.findViewById(R.id._et);
		setupTitleBar();
		nameEdit.setText(app.getValue("nickname"));
	}

	private void setupTitleBar() {
		this.findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
		((TextView) this.findViewById(R.id._tv_center)).setText("修改用户名");
		((ImageView) this.findViewById(R.id._iv_left))
				.setImageResource(R.drawable.img_back);
		this.findViewById(R.id._li_left).setVisibility(View.VISIBLE);
		this.findViewById(R.id._li_left).setOnTouchListener(
				new ModifyFinishTouchListener(this));

		View view = this.findViewById(R.id._tv_right);
		view.setVisibility(View.VISIBLE);
		((TextView) view).setText("保存");
		((TextView) view)
				.setTextColor(this.getResources().getColor(R.color.orange));
		// The click reaches this activity's onClick, whose only case is this view.
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id._tv_right:
			// A POST with a JSON body. The text is sent as entered, even when empty, and
			// the same value goes to SaveNicknameCallback.
			JsonBuilder builder = new JsonBuilder();
			builder.put("userId", app.getValue("userId"));
			String nickname = nameEdit.getText().toString();
			builder.put("nickname", nickname);
			this.sendRequest(Request.Method.POST,
					"http://203.0.113.10/dp_api/api/v0.1/edit_user_info",
					builder.getJsonObject(), "edit_user_info", false,
					new SaveNicknameCallback(this, nickname));
			break;
		}
	}

}
