package me.imid.swipebacklayout.lib.a;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class a extends FragmentActivity {
	/**
	 * Set in onCreate. Before that it is null and findViewById skips the fallback.
	 */
	private b a_3;
	
	public a() {
		super();
	}

	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		// fall back to the views of the swipe-back layout
		if (v == null && a_3 != null)
			return a_3.a(id);
		return v;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a_3 = new b(this);
		a_3.a();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Relies on onCreate having run, since a_3 is created there.
		super.onPostCreate(savedInstanceState);
		a_3.b();
	}

}
