/*
 * Registered by SwipeBackActivityHelper on its swipe-back layout. It reaches the activity through
 * the helper instead of holding its own reference.
 */
package me.imid.swipebacklayout.lib.app;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;

class TranslucentSwipeListener implements SwipeBackLayout.SwipeListener {
	final SwipeBackActivityHelper helper;
	
	TranslucentSwipeListener(SwipeBackActivityHelper helper){
		this.helper = helper;
	}
	
    @Override
    public void onScrollOverThreshold() {
    }

    @Override
    public void onScrollStateChange(int state, float scrollPercent) {
    }
    
    /**
     * Only this callback acts. It passes the helper's activity to Utils.convertActivityToTranslucent.
     */
    @Override
    public void onEdgeTouch(int edgeFlag) {
        // Runs again on every edge touch; nothing here records an earlier conversion.
        Utils.convertActivityToTranslucent(helper.activity);
    }
}
