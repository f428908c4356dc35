/*
 * Toggles one of BidFragment's three condition tabs, opening the shared condition grid with this
 * tab's options or closing it. Each listener tracks its own expanded flag, while the fragment's
 * selectedTab records which tab is open. Opening one tab first clicks the previously open tab so
 * that at most one stays open. The constructor installs a ConditionAdapter on the grid once, so
 * the grid must exist before any listener is built.
 */
package raldano.decorationowner;

import android.hx.json.JsonList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import raldano.decorowner.R;

class ConditionTabListener implements View.OnClickListener {
	
	public ConditionTabListener(BidFragment fragment, int index) {
		this.fragment = fragment;
		options = new JsonList();
		expanded = false;
		tabIndex = index;
		if (fragment.conditionGrid.getAdapter() == null) {
			fragment.conditionGrid.setAdapter(new ConditionAdapter(fragment));
		}
	}
	
	final BidFragment fragment;
	TextView titleView;
	ImageView arrowView;
	LinearLayout tabView;
	JsonList options;
	boolean expanded;
	int tabIndex;
	
	private void collapseOther() {
		// Does nothing when this tab is already the open one or when no tab is open.
		if (fragment.selectedTab != tabIndex && fragment.selectedTab != -1) {
			switch (fragment.selectedTab) {
			case 0:
				fragment.tab0Layout.performClick();
				break;
			case 1:
				fragment.tab1Layout.performClick();
				break;
			case 2:
				fragment.tab2Layout.performClick();
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Views and options are looked up on each click, so the lists the fragment holds at that
		// moment and the current mode are used.
		switch (tabIndex) {
		case 0:
			titleView = fragment.tab0Text;
			arrowView = fragment.tab0Icon;
			tabView = fragment.tab0Layout;
			
			if (BidFragment.mode == 1) {
				options = fragment.typeList;
			}
			else {
				options = fragment.styleList;
			}
			
			break;
		case 1:
			titleView = fragment.tab1Text;
			arrowView = fragment.tab1Icon;
			tabView = fragment.tab1Layout;
			options = fragment.layoutList;
			break;
		case 2:
			titleView = fragment.tab2Text;
			arrowView = fragment.tab2Icon;
			tabView = fragment.tab2Layout;
			
			if (BidFragment.mode == 1) {
				options = fragment.budgetList;
			}
			else {
				options = fragment.priceList;
			}
			
			break;
		}
		if (expanded) {
			fragment.selectedTab = -1;
			expanded = false;
			titleView.setTextColor(fragment.normalTextColor);
			arrowView.setImageResource(R.drawable.i_triangle_down);
			fragment.conditionGrid.setVisibility(View.GONE);
		}
		else {
			// Must come before selectedTab is set, because collapseOther reads the old value. For
			// example, with tab 0 open, a click on tab 2 first replays a click on tab 0, which
			// closes it and resets selectedTab to -1, and then tab 2 opens.
			collapseOther();
			fragment.selectedTab = tabIndex;
			expanded = true;
			titleView.setTextColor(fragment.pressedColor);
			arrowView.setImageResource(R.drawable.i_triangle_up);
			((ConditionAdapter) fragment.conditionGrid.getAdapter()).setItems(options);
			((ConditionAdapter) fragment.conditionGrid.getAdapter()).notifyDataSetChanged();
			fragment.conditionGrid.setVisibility(View.VISIBLE);
		}
	}
	
}
