package android.hx.views.mswiperefreshlayout;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback of MSwipeRefreshLayout; onRefresh comes from the support layout.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
