package raldano.decorationowner;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener
{

	final FAMain main;

	MainPageChangeListener(FAMain fAMain)
	{
		main = fAMain;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{

	}

	@Override
	public void onPageSelected(int arg0)
	{
		FAMain.previousTab = arg0;
		if (((Fragment) main.fragments.get(FAMain.currentTab)).isAdded())
		{
			((Fragment) main.fragments.get(FAMain.currentTab)).onPause();
		}
		if (((Fragment) main.fragments.get(FAMain.previousTab)).isAdded())
		{
			((Fragment) main.fragments.get(FAMain.previousTab)).onResume();
		}

		// updateTabs runs after the page calls, so it sees the tab fields as they stand then.
		main.updateTabs();
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
		switch (arg0)
		{
		// currentTab and previousTab are static on FAMain and shared by all instances.
		// onPageSelected sets previousTab to the page selected; currentTab holds the page that the
		// last drag or tap left.
		case ViewPager.SCROLL_STATE_SETTLING:// 开始设置
		{
			FAMain.previousTab = main.viewPager.getCurrentItem();
		}
			break;
		case ViewPager.SCROLL_STATE_DRAGGING:// 拖动
		{
			FAMain.currentTab = main.viewPager.getCurrentItem();
		}
			break;
		}
	}

}
