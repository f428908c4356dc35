/*
 * Read-only detail screen for one bid, built from a JSON string passed as the "data" intent extra.
 * onCreate first reads the "type" extra, then loadDictionaries turns cached id/description lists
 * into id-to-text maps, and bindDetails uses those maps to show the budget value as readable text.
 * Which map is used depends on isDecorType, so the flag and the maps must be set before
 * bindDetails runs.
 */
package raldano.decorationowner;

import android.hx.cache.PreferenceUtils;
import android.hx.json.JsonBuilder;
import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.UrlUtil;
import android.toast.widgets.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import raldano.DecorationApp;
import raldano.decorowner.R;

import java.util.HashMap;
import java.util.Map;

public class ABidDetails extends BaseActivity implements View.OnClickListener {	
	DecorationApp app;
	JsonList decorTypeList,styleDictionary,budgetDictionary,designPriceDictionary,layoutDictionary;
	/**
	 * Raw maps from a dictionary id string to its description string, filled by loadDictionaries.
	 */
	Map decorTypeNames,styleNames,budgetNames,designPriceNames;
	/**
	 * True when the "type" extra equals "decor"; any other value selects the design-price wording.
	 */
	boolean isDecorType;	
	
	@SuppressWarnings("unchecked")
	private void loadDictionaries(){
		// The decoration-type list is built in code rather than read from preferences: four fixed
		// id/description records with ids "1024", "0", "1" and "2".
		JsonBuilder anyType=new JsonBuilder();
		anyType.put("id", "1024");
		anyType.put("description", "不限");    //不限
		JsonBuilder fullContract=new JsonBuilder();
		fullContract.put("id", "0");
		fullContract.put("description", "全包");    //全包
		JsonBuilder halfContract=new JsonBuilder();
		halfContract.put("id", "1");
		halfContract.put("description", "半包");    //半包
		JsonBuilder labourOnly=new JsonBuilder();
		labourOnly.put("id", "2");
		labourOnly.put("description", "清包");    //清包
		decorTypeList=new JsonList();
		decorTypeList.add(new JsonRecord(anyType.getJsonObject()));
		decorTypeList.add(new JsonRecord(fullContract.getJsonObject()));
		decorTypeList.add(new JsonRecord(halfContract.getJsonObject()));
		decorTypeList.add(new JsonRecord(labourOnly.getJsonObject()));
		
		// The other dictionaries are JSON lists stored under these preference keys; ADecorPublish
		// reads the same keys.
		styleDictionary=new JsonList(PreferenceUtils.getPreference(this, "styleDictionary"));	
		budgetDictionary=new JsonList(PreferenceUtils.getPreference(this, "budgetDictionary"));
		designPriceDictionary=new JsonList(PreferenceUtils.getPreference(this, "designPriceDictionary"));
		layoutDictionary=new JsonList(PreferenceUtils.getPreference(this, "layoutDictionary"));
		
		decorTypeNames=new HashMap();
		// Each loop maps record id to description, and if two records share an id the later one
		// wins; for example decorTypeNames ends up mapping "0" to "全包".
		for(int i=0;i<decorTypeList.size();i++){
			JsonRecord jr=decorTypeList.getRecord(i);
			decorTypeNames.put(jr.getString("id"), jr.getString("description"));
		}
		
		styleNames=new HashMap();
		for(int i=0;i<styleDictionary.size();i++){
			JsonRecord jr=styleDictionary.getRecord(i);
			styleNames.put(jr.getString("id"), jr.getString("description"));
		}
		budgetNames=new HashMap();
		for(int i=0;i<budgetDictionary.size();i++){
			JsonRecord jr=budgetDictionary.getRecord(i);
			budgetNames.put(jr.getString("id"), jr.getString("description"));
		}
		designPriceNames=new HashMap();
		for(int i=0;i<designPriceDictionary.size();i++){
			JsonRecord jr=designPriceDictionary.getRecord(i);
			designPriceNames.put(jr.getString("id"), jr.getString("description"));
		}
	}
	
	private void initViews(){
		ImageView iv=(ImageView)findViewById(R.id._iv_left);
		iv.setImageResource(R.drawable.img_back);
		findViewById(R.id._li_left).setOnTouchListener(new DetailsFinishTouchListener(this));
		findViewById(R.id._li_left).setVisibility(View.VISIBLE);
		
		TextView tv= (TextView) findViewById(R.id._tv_center);
		tv.setText(R.string.biddetails);
		findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
	}
	
	private void bindDetails(){
		// The extra is parsed as one JSON object, and every field below is read from it by key.
		String jsonStr=getIntent().getStringExtra("data");
		JsonRecord jr=new JsonRecord(jsonStr);
		
		TextView tv= (TextView) findViewById(R.id._tv_projecttitle);
		tv.setText(jr.getString("projectTitle"));
		
		tv= (TextView) findViewById(R.id._tv_apartment);
		tv.setText(jr.getString("apartment"));
		
		tv= (TextView) findViewById(R.id._tv_area);
		tv.setText(jr.getString("area") + "㎡");
		
		tv= (TextView) findViewById(R.id._tv_layout);
		tv.setText(jr.getString("layout"));
		
		tv= (TextView) findViewById(R.id._tv_createdate);
		tv.setText(jr.getString("createDate"));
		
		// decoration bids show the budget, design bids the design price
		if(isDecorType){
			// Both branches read the record's "budget" value and differ only in the map, so an id
			// such as "3" is shown via budgetNames for decor bids and via designPriceNames
			// otherwise; an id missing from the map gives null text.
			String key=jr.getString("budget");
			tv= (TextView) findViewById(R.id._tv_budget);
			tv.setText((CharSequence) budgetNames.get(key));
		}else{
			String key=jr.getString("budget");
			tv= (TextView) findViewById(R.id._tv_budget);
			tv.setText((CharSequence) designPriceNames.get(key));
		}
		tv= (TextView) findViewById(R.id._tv_description);
		tv.setText(jr.getString("description"));
		
		ImageView ivLayout=(ImageView)findViewById(R.id._iv_layoutpic);
		ivLayout.setOnTouchListener(new PicClickListener(this,jr));
		String path=jr.getString("compressPic");
		// The picture URL is the fixed server root plus the record's "compressPic" path after
		// UrlUtil.encodePath.
		ImageLoaderHolder.display("http://203.0.113.1/"+UrlUtil.encodePath(path), ivLayout, this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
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
        setContentView(R.layout.act_biddetails);
        app=(DecorationApp)getApplication();
        // A missing "type" extra makes equals throw NullPointerException here, before any view is
        // bound.
        isDecorType=getIntent().getStringExtra("type").equals("decor");
        loadDictionaries();
        initViews();
        bindDetails();
    }
}
