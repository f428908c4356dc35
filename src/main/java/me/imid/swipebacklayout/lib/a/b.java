package me.imid.swipebacklayout.lib.a;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.d;

public class b {
	Activity a;
	private SwipeBackLayout b;
	
	public b(Activity activity) {
		this.a = activity;
	}
	
	/**
	 * Returns null until a() has inflated the layout.
	 */
	public View a(int id){
		return b!=null ? b.findViewById(id) : null;
	}
	
	// Clears the window background and inflates the swipe-back layout
	public void a(){
		// Color 0 is fully transparent.
		a.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        a.getWindow().getDecorView().setBackgroundDrawable(null);
        b = (SwipeBackLayout) LayoutInflater.from(a).inflate(d.swipeback_layout, null);
        b.a(new c(this));
	}
	
	/**
	 * Must follow a(), because the layout field is only set there.
	 */
	public void b(){
		b.a(a);
	}
}
