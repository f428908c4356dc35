package android.hx.views.mswiperefreshlayout;

/**
 * Load-more callback of MSwipeRefreshLayout. It is called once per pull-up; the next call waits
 * for setLoading(false).
 */
public interface OnLoadListener {
    void onLoadMore();
}
