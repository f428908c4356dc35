/*
 * Stand-in for SwipeBackLayout of the SwipeBackLayout library (me.imid.swipebacklayout.lib), which
 * is not served; written from its callers (me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper
 * inflates it from R.layout.swipeback_layout, registers its listener with addSwipeListener and
 * hands it the activity with attachToActivity).
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's content. A touch that comes down within 20dp of the left edge and then moves
 * right slides the content along; released beyond a third of the width it closes the activity,
 * otherwise the content springs back.
 */
public class SwipeBackLayout extends FrameLayout {

	static final int STATE_DRAGGING = 1;
	static final int STATE_SETTLING = 2;
	static final int EDGE_LEFT = 1;
	private static final float THRESHOLD = 1 / 3f;

	private final int edgeSize;
	private final int touchSlop;
	private Activity activity;
	private View content;
	private SwipeListener listener;
	private float downX;
	private boolean edgeTouched;
	private boolean dragging;
	private boolean overThreshold;

	public SwipeBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		edgeSize = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void addSwipeListener(SwipeListener listener) {
		this.listener = listener;
	}

	/**
	 * Moves the activity's content (the decor view's child) into this layout and puts this layout
	 * in its place. The content takes the theme's window background, which the caller cleared from
	 * the window.
	 */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		TypedArray attrs = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		int background = attrs.getResourceId(0, 0);
		attrs.recycle();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		content = decor.getChildAt(0);
		content.setBackgroundResource(background);
		decor.removeView(content);
		addView(content);
		decor.addView(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			dragging = false;
			overThreshold = false;
			edgeTouched = downX < edgeSize;
			if (edgeTouched)
				listener.onEdgeTouch(EDGE_LEFT);
			break;
		case MotionEvent.ACTION_MOVE:
			dragging = edgeTouched && ev.getX() - downX > touchSlop;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (!dragging)
				dragging = edgeTouched && ev.getX() - downX > touchSlop;
			if (dragging)
				drag(Math.max(0, ev.getX() - downX));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging)
				release(ev.getActionMasked() == MotionEvent.ACTION_UP);
			dragging = false;
			edgeTouched = false;
			break;
		}
		// A touch down on the edge is kept even when no child takes it.
		return edgeTouched || dragging;
	}

	private void drag(float dx) {
		content.setTranslationX(dx);
		float percent = dx / getWidth();
		listener.onScrollStateChange(STATE_DRAGGING, percent);
		if (!overThreshold && percent > THRESHOLD)
			listener.onScrollOverThreshold();
		overThreshold = percent > THRESHOLD;
	}

	private void release(boolean up) {
		float percent = content.getTranslationX() / getWidth();
		listener.onScrollStateChange(STATE_SETTLING, percent);
		if (up && percent > THRESHOLD)
			activity.finish();
		else
			content.animate().translationX(0);
	}

	public interface SwipeListener {

		/** The drag state (STATE_*) and how far the content is slid, 0 to 1. */
		void onScrollStateChange(int state, float scrollPercent);

		/** A touch came down on an edge (EDGE_LEFT). */
		void onEdgeTouch(int edgeFlag);

		/** The drag has gone past the threshold at which releasing closes the activity. */
		void onScrollOverThreshold();
	}
}
