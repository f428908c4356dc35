package raldano.decorationowner;

import android.view.View;

class TabClickListener implements View.OnClickListener
{

	final FAMain main;
	private int tabIndex;

	public TabClickListener(FAMain main, int index)
	{
		this.main = main;
		tabIndex = index;
	}

	@Override
	public void onClick(View view)
	{
		// The old selectedTab moves into lastTab and this tab becomes selectedTab before
		// updateTabs reads them.
		FAMain.lastTab = FAMain.selectedTab;
		FAMain.selectedTab = tabIndex;
		main.updateTabs();
	}

}
