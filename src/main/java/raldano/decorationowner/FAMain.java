/*
 * Hosts the five-tab main screen: a ViewPager of five fragments above a bar of five tabs, each
 * with a text, an icon and a clickable container. Tab index i, pager page i, fragments entry i and
 * entry i of both icon arrays all stand for the same tab. The static lastTab and selectedTab hold
 * the previous and current tab. updateTabs restores the previous tab's default look, highlights
 * the current one and moves the pager there.
 */
package raldano.decorationowner;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import raldano.decorowner.R;

import java.util.ArrayList;
import java.util.List;

public class FAMain extends FragmentActivity {
	/**
	 * These are static, so they outlive any one activity instance, and a new FAMain shows the tab
	 * last selected.
	 */
	static int lastTab = 0;
	static int selectedTab = 0;

	private int[] normalIcons;
	private int[] selectedIcons;
	private TextView[] tabTexts;
	private ImageView[] tabIcons;
	private View[] tabViews;
	FragmentManager fragmentManager;
	ViewPager viewPager;
	/**
	 * The order of the adds in initPager sets the page order, which must match the tab order.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();

	private int defaultColor;
	private int pressedColor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fract_main);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * initTabs and initPager must run first, because updateTabs uses the tab arrays, the icon
	 * arrays and viewPager.
	 */
	private void init() {
		initTabs();
		initPager();
		updateTabs();
	}

	private void initTabs() {
		this.tabTexts = new TextView[5];
		tabTexts[0] = (TextView) this.findViewById(R.id.tab_0_tv);
		tabTexts[1] = (TextView) this.findViewById(R.id.tab_1_tv);
		tabTexts[2] = (TextView) this.findViewById(R.id.tab_2_tv);
		tabTexts[3] = (TextView) this.findViewById(R.id.tab_3_tv);
		tabTexts[4] = (TextView) this.findViewById(R.id.tab_4_tv);

		this.tabIcons = new ImageView[5];
		tabIcons[0] = (ImageView) this.findViewById(R.id.tab_0_iv);
		tabIcons[1] = (ImageView) this.findViewById(R.id.tab_1_iv);
		tabIcons[2] = (ImageView) this.findViewById(R.id.tab_2_iv);
		tabIcons[3] = (ImageView) this.findViewById(R.id.tab_3_iv);
		tabIcons[4] = (ImageView) this.findViewById(R.id.tab_4_iv);

		this.tabViews = new View[5];
		tabViews[0] = this.findViewById(R.id.tab_0_li);
		tabViews[1] = this.findViewById(R.id.tab_1_li);
		tabViews[2] = this.findViewById(R.id.tab_2_li);
		tabViews[3] = this.findViewById(R.id.tab_3_li);
		tabViews[4] = this.findViewById(R.id.tab_4_li);
		for (int i = 0; i < this.tabViews.length; i++) {
			View view = tabViews[i];
			// Each listener is given its own tab index i.
			view.setOnClickListener(new TabClickListener(this, i));
		}
		Resources resources = this.getResources();
		this.defaultColor = resources.getColor(R.color.txcl_def);
		this.pressedColor = resources.getColor(R.color.txcl_prs);
		// The icon order (home, case, worker, bid, more) matches the tab and fragment order.
		this.normalIcons = new int[] { R.drawable.t_home_def,
				R.drawable.t_case_def, R.drawable.t_worker_def,
				R.drawable.t_bid_def, R.drawable.t_more_def };
		this.selectedIcons = new int[] { R.drawable.t_home_chk,
				R.drawable.t_case_chk, R.drawable.t_worker_chk,
				R.drawable.t_bid_chk, R.drawable.t_more_chk };
	}

	private void initPager() {
		fragmentManager = this.getSupportFragmentManager();
		viewPager = (ViewPager) this.findViewById(R.id._vp);
		// MainLayoutListener is attached to the pager's global layout events and receives this
		// activity.
		viewPager.getViewTreeObserver().addOnGlobalLayoutListener(
				new MainLayoutListener(this));
		
		this.fragments.add(new HomeFragment());
		this.fragments.add(new CaseFragment());
		this.fragments.add(new TheyFragment());
		this.fragments.add(new BidFragment());
		this.fragments.add(new MoreFragment());
		viewPager.setAdapter(new MainPagerAdapter(this));
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	/**
	 * 更新Tab的选中状态
	 */
	final void updateTabs() {
		// Both indices must lie in 0 to 4 or the array access throws. The pager jumps to
		// selectedTab without the scroll animation.
		this.tabTexts[lastTab].setTextColor(this.defaultColor);
		tabIcons[lastTab].setImageResource(this.normalIcons[lastTab]);
		tabTexts[selectedTab].setTextColor(this.pressedColor);
		tabIcons[selectedTab]
				.setImageResource(this.selectedIcons[selectedTab]);
		viewPager.setCurrentItem(selectedTab, false);
	}
}
