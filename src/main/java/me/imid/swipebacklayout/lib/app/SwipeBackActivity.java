package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class SwipeBackActivity extends FragmentActivity {
	/**
	 * Set in onCreate. Before that it is null and findViewById skips the fallback.
	 */
	private SwipeBackActivityHelper helper;
	
	public SwipeBackActivity() {
		super();
	}

	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		// fall back to the views of the swipe-back layout
		if (v == null && helper != null)
			return helper.findViewById(id);
		return v;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new SwipeBackActivityHelper(this);
		helper.onActivityCreate();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Relies on onCreate having run, since helper is created there.
		super.onPostCreate(savedInstanceState);
		helper.onPostCreate();
	}

}
