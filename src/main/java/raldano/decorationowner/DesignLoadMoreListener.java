package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.LoadMoreListener;

/**
 * Load-more on the right list. Passing true makes the callback append the page.
 */
class DesignLoadMoreListener implements LoadMoreListener
{
    final CaseFragment owner;

    DesignLoadMoreListener(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onLoadMore()
    {
        owner.designListRequest(true);
    }
}
