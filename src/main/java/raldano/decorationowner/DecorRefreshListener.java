package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.RefreshListener;

/**
 * Pull-to-refresh on the left list. Passing false makes the callback replace the list.
 */
class DecorRefreshListener implements RefreshListener
{
    final CaseFragment owner;

    DecorRefreshListener(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onRefresh()
    {
        owner.decorListRequest(false);
    }
}
