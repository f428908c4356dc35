/*
 * Sizes the FAMain view pager on the first global layout pass, when view heights are known. The
 * pager height becomes the content area height minus the tabs view height; for example, 1800 px
 * and 150 px give 1650. firstLayout makes later passes do nothing.
 */
package raldano.decorationowner;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import raldano.decorowner.R;

class MainLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

	final FAMain main;
	boolean firstLayout;

	MainLayoutListener(FAMain main)
	{
		this.main = main;
		firstLayout = true;
	}

	@Override
	public void onGlobalLayout()
	{
		if (firstLayout)
		{
			firstLayout = false;
			DisplayMetrics metrics = new DisplayMetrics();
			main.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) main.viewPager.getLayoutParams();
			// 确定高度
			layoutParams.height = main.getWindow().findViewById(Window.ID_ANDROID_CONTENT)
					.getHeight() - main.findViewById(R.id.tabs).getHeight();
			main.viewPager.setLayoutParams(layoutParams);
		}

	}
}
