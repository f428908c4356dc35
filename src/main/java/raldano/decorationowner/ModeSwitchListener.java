package raldano.decorationowner;

import android.toast.widgets.SwitchListener;
import android.view.View;

/** 标签切换的监听器 */
class ModeSwitchListener implements SwitchListener
{

	final BidFragment fragment;

	ModeSwitchListener(BidFragment f)
	{
		fragment = f;
	}

	@Override
	public void onSwitchChanged(boolean clickLeft)
	{
		// Closes any open condition grid before the visible list changes.
		fragment.hideConditionGrid();
		if (clickLeft)
		{
			// Mode and the tab 0 and 2 labels change here. Selections, tab 1 and the static
			// filters keep their values.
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
	}
}
