/*
 * Detail screen for one project case, rendered from a JSON string in the "data" intent extra that
 * onCreate parses into caseData before any view is bound. bindCaseInfo fills the text fields and
 * starts remote image loads for the publisher portrait and the default picture, then
 * bindLikeButton wires the like icon. The appoint button opens AAppoint for the case's publisher,
 * but only when the shared DecorationApp reports a logged-in user.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.UrlUtil;
import android.hx.net.request.HttpRequester;
import android.toast.widgets.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class ACaseDetails extends BaseActivity implements View.OnClickListener {	
	DecorationApp app;
	/**
	 * Parsed once in onCreate, then read by every binding method and by loadCaseDetail.
	 */
	JsonRecord caseData;
	
	private void initHeader(){
		ImageView iv=(ImageView)findViewById(R.id._iv_left);
		iv.setImageResource(R.drawable.img_back);
		findViewById(R.id._li_left).setOnTouchListener(new DetailsTouchListener(this));
		findViewById(R.id._li_left).setVisibility(View.VISIBLE);
		TextView tv= (TextView) findViewById(R.id._tv_center);
		tv.setText(R.string.casedetails);
		findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
	}
	
	private void bindCaseInfo(){
		findViewById(R.id._bt_appoint).setOnClickListener(this);
		
		ImageView ivPortrait=(ImageView)findViewById(R.id._iv_portrait);
		ImageLoaderHolder.display("http://203.0.113.1/"+UrlUtil.encodePath(caseData.getString("publishUserPic")),ivPortrait,this);
		
		TextView tv=(TextView)findViewById(R.id._tv_name);
		tv.setText(caseData.getString("publishUserName"));
		
		ImageView iv=(ImageView)findViewById(R.id._iv_layout);
		ImageLoaderHolder.display("http://203.0.113.1/"+UrlUtil.encodePath(caseData.getString("defaultPic")), iv, this);
		iv.setOnTouchListener(new CaseDetailsTouchListener(this));
		
		tv= (TextView) findViewById(R.id._tv_pic_num);
		tv.setText(caseData.getString("subCaseCount"));
		
		tv= (TextView) findViewById(R.id._tv_apartment);
		tv.setText(caseData.getString("apartment"));
		
		tv= (TextView) findViewById(R.id._tv_area);
		tv.setText(caseData.getString("area") + "㎡");
		
		tv= (TextView) findViewById(R.id._tv_layout);
		tv.setText(caseData.getString("layout"));
		
		tv= (TextView) findViewById(R.id._tv_createdate);
		tv.setText(caseData.getString("createDate"));
		
		tv= (TextView) findViewById(R.id._tv_budget);
		// The total is shown with a 万 suffix, just as the area above gets ㎡.
		tv.setText(caseData.getString("total") + "万");
		
		tv=(TextView)findViewById(R.id._tv_address);
		tv.setText(caseData.getString("address"));
		
		tv= (TextView) findViewById(R.id._tv_style);
		tv.setText(caseData.getString("style"));
		
		tv= (TextView) findViewById(R.id._tv_browsenum);
		tv.setText(caseData.getString("browseNum"));
			
		bindLikeButton();
	}
	
	private void bindLikeButton(){
		TextView tv= (TextView) findViewById(R.id._tv_likenum);
		// The like count is set from the record before the click listener is attached to the icon.
		tv.setText(caseData.getString("likeNum"));
		
		ImageView iv=(ImageView)findViewById(R.id._iv_like);
		iv.setOnClickListener(new LikeClickListener(this,iv,tv));	
	}
	
	final void loadCaseDetail(){
		// The query string is built by plain concatenation, e.g. caseId 12 and userId 7 give
		// "?case_id=12&user_id=7"; the values are not URL-encoded.
		String params="?case_id="+caseData.getString("caseId")+"&user_id="+caseData.getString("userId");
		// GET with tag "toAMGallery"; GalleryCallback, given this activity, handles the reply.
		HttpRequester.get(this, "http://203.0.113.1/dp_api/api/v0.1/project_case_detail"+params, "toAMGallery",false,new GalleryCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id._bt_appoint:
			// Only logged-in users may book; the publisher's id goes out as the "toUserId" extra
			// that AAppoint posts as the order's recipient.
			if(app.isLoggedIn()){
				Intent intent = new Intent(getApplicationContext(), AAppoint.class);
				intent.putExtra("toUserId",caseData.getString("publishUserId"));
		        startActivity(intent);
			}else{
	        	Toast.makeText(getApplicationContext(), "您还未登陆，不能预约！", Toast.LENGTH_SHORT).show();
	        }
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
        setContentView(R.layout.act_casedetails);
        app=(DecorationApp)getApplication();
        caseData=new JsonRecord(getIntent().getStringExtra("data"));
        initHeader();
        bindCaseInfo();
    }
}
