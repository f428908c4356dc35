/*
 * Two-page form for publishing a decoration requirement, with picture selection and upload handled
 * by the APicSelectBase base class through showPicker, retryUpload and the callback set in
 * onCreate. Free text comes from EditTexts, while layout, decoration type, duration and budget
 * come from popup lists anchored below the tapped button, and the start date comes from a date
 * picker. validateAndSubmit checks each required value in a fixed order and POSTs the requirement
 * as JSON only when all of them pass. onCreate loads the layout and budget dictionaries from
 * preferences and binds views before any click can reach these methods.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonList;
import android.hx.cache.PreferenceUtils;
import android.hx.net.StringUtils;
import android.hx.net.request.HttpRequester;
import android.hx.pages.APicSelectBase;
import android.toast.widgets.PopupHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

import raldano.DecorationApp;
import raldano.decorowner.R;

public class ADecorPublish extends APicSelectBase implements View.OnClickListener {	
	DecorationApp app;
	
	Button btnDecorTime,btnBudget,btnCircle,btnPicUpload,btnNextPage;
	EditText etApartment,etAddress,etArea,etDescription;
	Button btnLayout,btnDecorType;
	ImageView ivAddPic;
	/**
	 * rootView is the first child of the content frame and is the parent passed to every popup and
	 * to the date picker; pageZero and pageOne are the two page containers.
	 */
	View rootView,pageZero,pageOne;
	
	/**
	 * Selection state read by validateAndSubmit, where a null or empty value counts as not chosen.
	 */
	String layoutType,decorType,startTime,budget,circle;
	String projectId;
	JsonList layoutDictionary,budgetDictionary;
	String[] decorTypeOptions={"全包","半包","清包"};
	String[] durationOptions={"一个月","两个月","三个月","四个月","五个月","六个月","六个月以上"};
	
	 private void showCircleMenu(View v,final Button button){
		 // init popup window
		 PublishArrayAdapter adapter = new PublishArrayAdapter(this);
		 
		 View menuView=LayoutInflater.from(this).inflate(R.layout.popup_adapterview, null);
		 TextView tvTitle=(TextView)menuView.findViewById(R.id._tv_title);
		 tvTitle.setText("装修周期");
		 ListView listView = (ListView) menuView.findViewById(R.id._lv);
		 listView.setVisibility(View.VISIBLE);
		 listView.setAdapter(adapter);
		 // The popup's top edge sits just under the tapped button: the window y of its top plus
		 // its measured height plus the m_4 spacing, e.g. 300 + 96 + 8 = 404 px.
		 int[] location=new int[2];
		 v.getLocationInWindow(location);
		 int topMargin=location[1]+v.getMeasuredHeight()+getResources().getDimensionPixelSize(R.dimen.m_4);
		 PopupHelper.showListPopup(this, rootView, menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, topMargin, new PublishArrayPicker(this,listView,button));
	 }
	 
	 /**
	  * Shared by the layout and budget buttons: the same popup as showCircleMenu, except that the
	  * rows come from the given cached dictionary and the caller supplies the title.
	  */
	 private void showDictionaryMenu(View v, final Button button, String title,JsonList dictionary){
		 // init popup window
		 PublishDataAdapter adapter = new PublishDataAdapter(this,dictionary);
		 
		 View menuView=LayoutInflater.from(this).inflate(R.layout.popup_adapterview, null);
		 TextView tvTitle=(TextView)menuView.findViewById(R.id._tv_title);
		 tvTitle.setText(title);
		 ListView listView = (ListView) menuView.findViewById(R.id._lv);
		 listView.setVisibility(View.VISIBLE);
		 listView.setAdapter(adapter);
		 int[] location=new int[2];
		 v.getLocationInWindow(location);
		 int topMargin=location[1]+v.getMeasuredHeight()+getResources().getDimensionPixelSize(R.dimen.m_4);
		 PopupHelper.showListPopup(this, rootView, menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, topMargin, new PublishDataPicker(this, listView, button, dictionary));
	 }
	 
	 /**
	  * Same popup layout again, titled 装修方式, with the decoration-type adapter and picker.
	  */
	 private void showDecorTypeMenu(View v, final Button button){
		 // init popup window
		 PublishDecorTypeAdapter adapter = new PublishDecorTypeAdapter(this);
		 
		 View menuView=LayoutInflater.from(this).inflate(R.layout.popup_adapterview, null);
		 TextView tvTitle=(TextView)menuView.findViewById(R.id._tv_title);
		 tvTitle.setText("装修方式");
		 ListView listView = (ListView) menuView.findViewById(R.id._lv);
		 listView.setVisibility(View.VISIBLE);
		 listView.setAdapter(adapter);
		 int[] location=new int[2];
		 v.getLocationInWindow(location);
		 int topMargin=location[1]+v.getMeasuredHeight()+getResources().getDimensionPixelSize(R.dimen.m_4);
		 PopupHelper.showListPopup(this, rootView, menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, topMargin, new PublishDecorTypePicker(this, listView, button));
	 }
	 	
	 private void initTitleBar(){
		 ImageView iv=(ImageView)findViewById(R.id._iv_left);
		 iv.setImageResource(R.drawable.img_back);
		 findViewById(R.id._li_left).setVisibility(View.VISIBLE);
		 findViewById(R.id._li_left).setOnTouchListener(new DecorPublishFinishOnTouch(this));
		 TextView tv= (TextView) findViewById(R.id._tv_center);
		 tv.setText("装修发布");
		 findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
	 }
	 
	 private void bindViews(){
		 rootView=((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
		 pageZero= findViewById(R.id._sv_page0);
		 pageOne=findViewById(R.id._sv_page1);
		 
		 etApartment=(EditText)findViewById(R.id._et_apartment);
		 etAddress=(EditText)findViewById(R.id._et_address);
		 etArea=(EditText)findViewById(R.id._et_area);
		 etDescription=(EditText)findViewById(R.id._et_description);
		 
		 btnLayout=(Button)findViewById(R.id._bt_layout);
		 btnDecorType=(Button)findViewById(R.id._bt_decortype);
		 btnDecorTime=(Button)findViewById(R.id._bt_decortime);
		 btnCircle=(Button)findViewById(R.id._bt_decorcircle);
		 btnBudget=(Button)findViewById(R.id._bt_decorbudget);
		 btnPicUpload=(Button)findViewById(R.id._bt_picupload);
		 btnNextPage=(Button)findViewById(R.id._bt_nextpage);
		 ivAddPic=(ImageView)findViewById(R.id._iv_addpic);
		 
		 btnLayout.setOnClickListener(this);
		 btnDecorType.setOnClickListener(this);
		 btnDecorTime.setOnClickListener(this);
		 btnCircle.setOnClickListener(this);
		 btnBudget.setOnClickListener(this);
		 btnPicUpload.setOnClickListener(this);
		 btnNextPage.setOnClickListener(this);
		 ivAddPic.setOnClickListener(this);
	 }
	 
	 /**
	  * Each check runs only if the previous one passed, so exactly one toast names the first
	  * missing value. The returned flag is true once a request is sent, not when the server
	  * accepts it. The circle duration is not checked and is sent as whatever the field holds.
	  */
	 private boolean validateAndSubmit(){
		 boolean success=true;
		 String apartment= etApartment.getText().toString();
		 if(StringUtils.isEmpty(apartment)){
			 Toast.makeText(this, "没有小区名称，我也是醉了！", Toast.LENGTH_SHORT).show();
			 success=false;
		 }else{
			 String address= etAddress.getText().toString();
			 if(StringUtils.isEmpty(address)){
				 Toast.makeText(this, "我亲爱的客户，没有您家的地址，会让我们的工人们很苦恼的哦！", Toast.LENGTH_SHORT).show();
				 success=false;
			 }else{
				 String area= etArea.getText().toString();
				 if(StringUtils.isEmpty(area)){
					 Toast.makeText(this, "请输入房屋面积！", Toast.LENGTH_SHORT).show();
					 success=false;
				 }else{
					 if(StringUtils.isEmpty(layoutType)){
						 Toast.makeText(this, "还是选个房屋户型，好办事！", Toast.LENGTH_SHORT).show();
						 success=false;
					 }else{
						 if(StringUtils.isEmpty(decorType)){
							 Toast.makeText(this, "至于装修方式这个问题，工人看到了才好估价嘛，不是！", Toast.LENGTH_SHORT).show();
							 success=false;
						 }else{
							 String startTimeText= btnDecorTime.getText().toString();
							 // The start date is judged by the button's text: empty, or still
							 // equal to the starttime_hint string, means no date was picked. The
							 // value actually sent is the startTime field.
							 if(StringUtils.isEmpty(startTimeText)||startTimeText.equals(getResources().getString(R.string.starttime_hint))){
								 Toast.makeText(this, "这个没有时间，那我们会随机选个吉利的时间开始，8888年6月6号可好？", Toast.LENGTH_SHORT).show();
								 success=false;
							 }else{
								 if(StringUtils.isEmpty(budget)){
									 Toast.makeText(this, "还没有想好要花多少钱？", Toast.LENGTH_SHORT).show();
									 success=false;
								 }else{
									 String description= etDescription.getText().toString();
									 if(StringUtils.isEmpty(description)){
										 Toast.makeText(this, "好家伙，大概给个描述吧，把因为我们软件设计没涉及到的内容，您可以在这里说清楚！", Toast.LENGTH_SHORT).show();
										 success=false;
									 }else{
										 JsonBuilder builder=new JsonBuilder();
										 // The creator id comes from the shared DecorationApp user
										 // record.
										 builder.put("createUserId", app.getValue("userId"));
										 builder.put("kind", "1");
										 builder.put("projectType", decorType);
										 builder.put("area", area);
										 builder.put("address", address);
										 builder.put("apartment", apartment);
										 builder.put("layout", layoutType);
										 builder.put("predictStartTime", startTime);
										 builder.put("budget", budget);
										 builder.put("circle", circle);
										 builder.put("description", description);
										 
										 // POST tagged "decorpublish"; PublishProjectCallback,
										 // given this activity, handles the reply, and no other
										 // state is changed here.
										 HttpRequester.request(this, Request.Method.POST, "http://203.0.113.1/dp_api/api/v0.1/publish_requirement", builder.getJsonObject(), "decorpublish", true,new PublishProjectCallback(this));
									 }
								 }
							 }
						 }
					 }
				 }
			 }
		 }		 
		 
		 return success;
	 }
	 
	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Any successful result, whatever the request code, reveals the upload button so that
		 // retryUpload becomes reachable; the base class then handles the result as well.
		 if(resultCode==RESULT_OK){
			 btnPicUpload.setVisibility(View.VISIBLE);
		 }
		 super.onActivityResult(requestCode, resultCode, data);
	 }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id._bt_layout:
			showDictionaryMenu(v, (Button)v, "房屋户型", layoutDictionary);
			break;
		case R.id._bt_decortype:
			showDecorTypeMenu(v,(Button)v);
			break;
		case R.id._bt_decortime:
			// The start date uses a picker popup rather than a list; PublishDatePicker is given
			// the tapped view.
			PopupHelper.showDatePicker(this, rootView, new PublishDatePicker(this,v));	
			break;
		case R.id._bt_decorcircle:
			showCircleMenu(v,(Button)v);
			break;
		case R.id._bt_decorbudget:
			showDictionaryMenu(v,(Button)v,"装修费用",budgetDictionary);
			break;
		case R.id._bt_nextpage:
			validateAndSubmit();
			break;
		case R.id._iv_addpic:
			// showPicker and retryUpload are inherited from APicSelectBase.
			showPicker();
			break;
		case R.id._bt_picupload:
			retryUpload();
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
        setContentView(R.layout.act_decorpublish);
        // ABidDetails reads these same keys and keeps every entry, so list positions here are one
        // lower than there.
        layoutDictionary=new JsonList(PreferenceUtils.getPreference(this, "layoutDictionary"));
    	budgetDictionary=new JsonList(PreferenceUtils.getPreference(this, "budgetDictionary"));
    	// drop the leading entry of each stored dictionary
    	layoutDictionary.removeAt(0);
    	budgetDictionary.removeAt(0);
        
    	app=(DecorationApp)getApplication();
        initTitleBar();
        bindViews();
        
        // Registers the upload callback with the base picture-selection class; the callback is
        // given this activity.
        setCallback(new PublishPicUploadSource(this));        
    }
}
