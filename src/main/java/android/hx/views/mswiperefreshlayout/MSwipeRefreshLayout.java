package android.hx.views.mswiperefreshlayout;

import android.content.Context;
import android.hx.views.pinterestview.MultiColumnListView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

/**
 * SwipeRefreshLayout that also loads more: dragging its list upward while the list is at its end
 * calls onLoadMore() once, and again only after setLoading(false).
 */
public class MSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private OnLoadListener loadListener;
    private boolean loadNoFull;
    private boolean loading;
    private float downY;

    public MSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    /**
     * With true, a pull-up loads more even when the list is too short to fill the layout; with
     * false, only a list that can scroll loads more.
     */
    public void setLoadNoFull(boolean loadNoFull) {
        this.loadNoFull = loadNoFull;
    }

    /**
     * true while a load-more is pending; the caller ends it with false when its page arrived or
     * failed.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Shows the refresh spinner for a request the caller sends itself, so the refresh listener is
     * not called.
     */
    public void showRefreshing() {
        setRefreshing(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // An upward drag beyond the touch slop at the end of the list.
            if (downY - ev.getY() > touchSlop && canLoad()) {
                loading = true;
                loadListener.onLoadMore();
            }
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoad() {
        View list = findList();
        return loadListener != null && !loading && !isRefreshing() && list != null
                && !list.canScrollVertically(1) && (loadNoFull || list.canScrollVertically(-1));
    }

    private View findList() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView || child instanceof MultiColumnListView)
                return child;
        }
        return null;
    }
}
