package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.R;

public class SwipeBackActivityHelper {
	Activity activity;
	private SwipeBackLayout swipeBackLayout;
	
	public SwipeBackActivityHelper(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Returns null until onActivityCreate() has inflated the layout.
	 */
	public View findViewById(int id){
		return swipeBackLayout!=null ? swipeBackLayout.findViewById(id) : null;
	}
	
	// Clears the window background and inflates the swipe-back layout
	public void onActivityCreate(){
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
        swipeBackLayout.addSwipeListener(new TranslucentSwipeListener(this));
	}
	
	/**
	 * Must follow onActivityCreate(), because the layout field is only set there.
	 */
	public void onPostCreate(){
		swipeBackLayout.attachToActivity(activity);
	}
}
