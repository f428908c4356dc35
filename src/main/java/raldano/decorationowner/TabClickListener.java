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
		// The old previousTab moves into currentTab and this tab becomes previousTab before
		// updateTabs reads them.
		FAMain.currentTab = FAMain.previousTab;
		FAMain.previousTab = tabIndex;
		main.updateTabs();
	}

}
