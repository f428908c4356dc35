package raldano.decorationowner;

import android.toast.widgets.SwitchListener;
import android.view.View;

/** 标签切换的监听器 */
class ModeSwitchListener implements SwitchListener
{

	final BidFragment fragment;

	ModeSwitchListener(BidFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSwitchChanged(boolean clickLeft)
	{
		// Closes any open condition grid before the visible list changes.
		fragment.hideConditionGrid();
		// Tabs 0 and 2 read another dictionary on each side: their selections and static filters
		// are cleared with their labels. Tab 1 keeps its layout on both sides.
		fragment.tab0Selection = 0;
		fragment.tab2Selection = 0;
		BidFragment.projectType = "";
		BidFragment.budget = "";
		if (clickLeft)
		{
			BidFragment.mode = 1;
			fragment.leftRefresh.setVisibility(View.VISIBLE);
			fragment.rightRefresh.setVisibility(View.GONE);
			fragment.tab0Text.setText("装修类型");
			fragment.tab2Text.setText("装修预算");
			// 装修未加载加载
			fragment.loadLeftList();
		}
		else
		{
			BidFragment.mode = 0;
			fragment.rightRefresh.setVisibility(View.VISIBLE);
			fragment.leftRefresh.setVisibility(View.GONE);
			fragment.tab0Text.setText("设计风格");
			fragment.tab2Text.setText("设计价格");
			// 设计未加载加载
			fragment.loadRightList();
		}
		// The shown list keeps only the layout filter, as the labels now say.
		boolean[] conditions = new boolean[] { false, fragment.tab1Selection != 0, false };
		String[] conditionValues = new String[3];
		if (conditions[1])
		{
			conditionValues[1] = fragment.layoutList.getRecord(fragment.tab1Selection).getString("description");
		}
		fragment.filterItems(conditions, conditionValues);
	}
}
