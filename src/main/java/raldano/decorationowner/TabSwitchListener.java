package raldano.decorationowner;

import android.toast.widgets.SwitchListener;
import android.view.View;

class TabSwitchListener implements SwitchListener {
	
	TabSwitchListener(CaseFragment fragment) {
		this.fragment = fragment;
	}
	
	final CaseFragment fragment;
	
	@Override
	public void onSwitchChanged(boolean isLeft) {
		// Collapse first, so the open grid and tab state reset before the labels and the side
		// change.
		fragment.collapseConditions();
		// Tab labels 0 and 2 change with the side, so their picks and static filters are cleared;
		// tab 1 keeps its layout.
		fragment.firstTabPosition = 0;
		fragment.thirdTabPosition = 0;
		CaseFragment.projectTypeFilter = "";
		CaseFragment.budgetFilter = "";
		if (isLeft) {
			// tabFlag picks the side for the flag parameter and for applyFilter.
			CaseFragment.tabFlag = 1;
			fragment.leftRefresh.setVisibility(View.VISIBLE);
			fragment.rightRefresh.setVisibility(View.GONE);
			fragment.firstTabText.setText("装修风格");
			fragment.thirdTabText.setText("装修价格");
			fragment.loadLeft();
		}
		else {
			CaseFragment.tabFlag = 0;
			fragment.rightRefresh.setVisibility(View.VISIBLE);
			fragment.leftRefresh.setVisibility(View.GONE);
			fragment.firstTabText.setText("设计风格");
			fragment.thirdTabText.setText("设计价格");
			// Loads only if the right list is still empty in memory.
			fragment.loadRight();
		}
		// The side's list keeps only the layout filter, as the labels now say.
		boolean[] changes = { false, fragment.secondTabPosition != 0, false };
		String[] filters = new String[3];
		if (changes[1]) {
			filters[1] = fragment.layoutDictionary.getRecord(fragment.secondTabPosition).getString("description");
		}
		fragment.applyFilter(changes, filters);
	}
	
}
