package raldano.decorationowner;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener
{

	final FAMain main;

	MainPageChangeListener(FAMain main)
	{
		this.main = main;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageSelected(int position)
	{
		FAMain.selectedTab = position;
		if (main.fragments.get(FAMain.lastTab).isAdded())
		{
			main.fragments.get(FAMain.lastTab).onPause();
		}
		if (main.fragments.get(FAMain.selectedTab).isAdded())
		{
			main.fragments.get(FAMain.selectedTab).onResume();
		}

		// updateTabs runs after the page calls, so it sees the tab fields as they stand then.
		main.updateTabs();
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		switch (state)
		{
		// lastTab and selectedTab are static on FAMain and shared by all instances.
		// onPageSelected sets selectedTab to the page selected; lastTab holds the page that the
		// last drag or tap left.
		case ViewPager.SCROLL_STATE_SETTLING:// 开始设置
		{
			FAMain.selectedTab = main.viewPager.getCurrentItem();
		}
			break;
		case ViewPager.SCROLL_STATE_DRAGGING:// 拖动
		{
			FAMain.lastTab = main.viewPager.getCurrentItem();
		}
			break;
		}
	}

}
