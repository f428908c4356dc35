package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.LoadMoreListener;

/**
 * Load-more on the left list. Passing true makes the callback append the page.
 */
class DecorLoadMoreListener implements LoadMoreListener
{
    final CaseFragment owner;

    DecorLoadMoreListener(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onLoadMore()
    {
        owner.decorListRequest(true);
    }
}
