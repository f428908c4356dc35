/*
 * Collects a design requirement from the user and posts it to the server, then lets the user pick
 * and upload a layout picture. onCreate sets up the views, sends every control's click to onClick,
 * and loads three option lists from preferences. Layout, style and budget open a list popup built
 * from the matching list, cycle opens a popup over fixed labels, and time opens a date picker. The
 * next-page button runs validateForm, which sends the request only when every check passes. The
 * picture steps go through the base class: showPicker, then onActivityResult showing the upload
 * button, then upload with projectId.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.hx.cache.PreferenceUtils;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonList;
import android.hx.net.StringUtils;
import android.hx.pages.APicSelectBase;
import android.hx.net.request.HttpRequester;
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

public class ADesignPublish extends APicSelectBase implements View.OnClickListener{
	DecorationApp app;
	JsonList layoutDict, priceDict, styleDict;
	EditText apartmentEdit, addressEdit, areaEdit, descriptionEdit;
	ImageView addPicView;
	Button layoutButton, designStyleButton, nextPageButton, designTimeButton, designBudgetButton, designCircleButton, picUploadButton;
	View rootView, page0View, page1View;
    /**
     * Fixed labels for the design-cycle choice, held on the activity instead of being loaded from
     * preferences like the other option lists.
     */
    String[] designCycles = new String[]{"一个月","两个月","三个月","四个月","五个月","六个月","六个月以上"};
    /**
     * validateForm tests style, layout and budget for emptiness directly, while predictStartTime
     * and circle go into the body with no check of their own; the start time is checked through
     * the button text instead.
     */
    String style, layout, budget, predictStartTime, circle;
    /**
     * Sent as the only request parameter of the layout picture upload.
     */
    String projectId;
    
    /**
     * Shows the cycle choices in a full-width list popup; the DesignArrayPicker is handed the list
     * view and the button that was tapped.
     */
    private void showCyclePopup(View src, Button dest) {
        DesignArrayAdapter adapter = new DesignArrayAdapter(this);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_adapterview, null);
        ((TextView)view.findViewById(R.id._tv_title)).setText("设计周期");
        ListView listView = ((ListView)view.findViewById(R.id._lv));
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
        int[] location = new int[2];
        src.getLocationInWindow(location);
        // Places the popup just below src: its top in the window plus its measured height plus the
        // m_4 spacing, e.g. top 300, height 120 and spacing 8 give y = 428.
        int y = location[1] + src.getMeasuredHeight() + getResources().getDimensionPixelSize(R.dimen.m_4);
        PopupHelper.showListPopup(this, rootView, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, y, new DesignArrayPicker(this, listView, dest));
    }
    
    /**
     * Uses the same placement as showCyclePopup, but its rows come from a dictionary list, and the
     * DesignDataPicker is also handed that list together with the list view and target button.
     */
    private void showOptionPopup(View src, Button dest, String title, JsonList source) {
        DesignDataAdapter adapter = new DesignDataAdapter(this, source);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_adapterview, null);
        ((TextView)view.findViewById(R.id._tv_title)).setText(title);
        ListView listView = ((ListView)view.findViewById(R.id._lv));
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
    	int[] location = new int[2];
    	src.getLocationInWindow(location);
    	int y = location[1] + src.getMeasuredHeight() + getResources().getDimensionPixelSize(R.dimen.m_4);
    	PopupHelper.showListPopup(this, rootView, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, y, new DesignDataPicker(this, listView, dest, source));
    }
	
	private void initTitleBar() {
		((ImageView)findViewById(R.id._iv_left)).setImageResource(R.drawable.img_back);
		findViewById(R.id._li_left).setVisibility(View.VISIBLE);
		findViewById(R.id._li_left).setOnTouchListener(new DesignPublishFinishOnTouch(this));
		((TextView)findViewById(R.id._tv_center)).setText("设计发布");
		findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
	}
	

	private void initViews() {
		// The first child of the content frame is the root of act_designpublish, and popups and
		// the date picker are shown against it.
		rootView = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
		page0View = findViewById(R.id._sv_page0);
		page1View = findViewById(R.id._sv_page1);
		apartmentEdit = (EditText)findViewById(R.id._et_apartment);
		addressEdit = (EditText)findViewById(R.id._et_address);
		areaEdit = (EditText)findViewById(R.id._et_area);
		descriptionEdit = (EditText)findViewById(R.id._et_description);
		layoutButton = (Button)findViewById(R.id._bt_layout);
		designStyleButton = (Button)findViewById(R.id._bt_designstyle);
		
		designTimeButton = (Button)findViewById(R.id._bt_designtime);
		designCircleButton = (Button)findViewById(R.id._bt_designcircle);
		designBudgetButton = (Button)findViewById(R.id._bt_designbudget);
		picUploadButton = (Button)findViewById(R.id._bt_picupload);
		nextPageButton = (Button)findViewById(R.id._bt_nextpage);
		addPicView = (ImageView)findViewById(R.id._iv_addpic);
		
		// Every control shares this activity's onClick, which picks its action by view id.
		layoutButton.setOnClickListener(this);
		designStyleButton.setOnClickListener(this);
		designTimeButton.setOnClickListener(this);
		designCircleButton.setOnClickListener(this);
		designBudgetButton.setOnClickListener(this);
		picUploadButton.setOnClickListener(this);
		nextPageButton.setOnClickListener(this);
		addPicView.setOnClickListener(this);
	}
	
	/**
	 * Checks the fields in this order: community name, address, area, layout, style, start time,
	 * budget, description. The first failure shows one toast and returns false. When every check
	 * passes it builds the JSON body, sends the POST and returns true; the server's reply is
	 * handled by DesignPublishResultCallback, not through the return value.
	 */
	private boolean validateForm() {
		String apartment = apartmentEdit.getText().toString();
		if (!StringUtils.isEmpty(apartment)) {
			String address = addressEdit.getText().toString();
			if (!StringUtils.isEmpty(address)) {
				String area = areaEdit.getText().toString();
				if (StringUtils.isEmpty(area)) {
					Toast.makeText(this, "请输入房屋面积！", Toast.LENGTH_SHORT).show();
					return false;
				} else {
					if (StringUtils.isEmpty(layout)) {
						Toast.makeText(this, "还是选个房屋户型，好办事！", Toast.LENGTH_SHORT).show();
						return false;
					} else {
						if (StringUtils.isEmpty(style)) {
							Toast.makeText(this, "至于设计方式这个问题，工人看到了才好估价嘛，不是！", Toast.LENGTH_SHORT).show();
							return false;
						} else {
							String designTime = designTimeButton.getText().toString();
							// The start time counts as unset when the button text is empty or
							// still equals the starttime_hint string, so a chosen date is detected
							// from the button's text.
							if (!StringUtils.isEmpty(designTime) && !designTime.equals(getResources().getString(R.string.starttime_hint))) {
								if (StringUtils.isEmpty(budget)) {
									Toast.makeText(this, "还没有想好要花多少钱？", Toast.LENGTH_SHORT).show();
									return false;
								} else {
									String description = descriptionEdit.getText().toString();
									if (StringUtils.isEmpty(description)) {
										Toast.makeText(this, "好家伙，大概给个描述吧，把因为我们软件设计没涉及到的内容，您可以在这里说清楚！", Toast.LENGTH_SHORT).show();
										return false;
									} else {
										// kind is fixed to "0", the value that AMyBidsDetail's
										// header shows as a design project.
										JsonBuilder body = new JsonBuilder();
										body.put("createUserId", app.getValue("userId"));
										body.put("kind", "0");
										body.put("style", style);
										body.put("area", area);
										body.put("address", address);
										body.put("apartment", apartment);
										body.put("layout", layout);
										body.put("predictStartTime", predictStartTime);
										body.put("budget", budget);
										body.put("circle", circle);
										body.put("description", description);
										HttpRequester.request(this, Request.Method.POST, "http://203.0.113.10/dp_api/api/v0.1/publish_requirement", 
												body.getJsonObject(), "designpublish", true, new DesignPublishResultCallback(this));
									}
								}
							} else {
								Toast.makeText(this, "这个没有时间，那我们会随机选个吉利的时间开始，8888年6月6号可好？", Toast.LENGTH_SHORT).show();
								return false;
							}
						}
					}
				}
			} else {
				Toast.makeText(this, "我亲爱的客户，没有您家的地址，会让我们的工人们很苦恼的哦！", Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			Toast.makeText(this, "没有小区名称，我也是醉了！", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result, whatever its requestCode, makes the upload button visible; the base class
		// still gets the result afterwards.
		if (resultCode == RESULT_OK) {
			picUploadButton.setVisibility(View.VISIBLE);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id._li_left:
			finish();
			break;
		case R.id._bt_layout:
			showOptionPopup(
					v,
					(Button)v, 
					"房屋户型", 
					layoutDict);
			break;
		case R.id._bt_designstyle:
			showOptionPopup(v, (Button)v, "设计风格", styleDict);
			break;
		case R.id._bt_designtime:
			PopupHelper.showDatePicker(
					this, 
					rootView, 
					new DesignPublishDateListener(this, v));
			break;
		case R.id._bt_designcircle:
			showCyclePopup(
					v, 
					(Button)v);
			break;
		case R.id._bt_designbudget:
			showOptionPopup(
					v, 
					(Button)v, 
					"设计费用", 
					priceDict);
			break;
		case R.id._bt_nextpage:
			// Validation also sends the publish request, and its boolean result is not used here.
			validateForm();
			break;
		case R.id._iv_addpic:
			showPicker();
			break;
		case R.id._bt_picupload:
			// projectId is the only parameter set here; the base class upload method takes the
			// URL, these parameters and a flag.
			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
			params.put("projectId", projectId);
			upload("http://203.0.113.10/dp_api/api/v0.1/publish_requirement/layout_pic_upload", params, true);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_designpublish);
		app = (DecorationApp)getApplication();
		initViews();
		initTitleBar();
		// Each option list is a JSON string cached in preferences under its own key.
		layoutDict = new JsonList(PreferenceUtils.getPreference(this, "layoutDictionary"));
		styleDict = new JsonList(PreferenceUtils.getPreference(this, "styleDictionary"));
		priceDict = new JsonList(PreferenceUtils.getPreference(this, "designPriceDictionary"));
		// Drops the first stored entry of each list before any popup uses it, so the popups start
		// from the second entry.
		layoutDict.removeAt(0);
		styleDict.removeAt(0);
		priceDict.removeAt(0);
		// Registers a callback built around this activity with the base class, for the picture
		// upload.
		setCallback(new DesignPicUploadSource(this));
	}
}
