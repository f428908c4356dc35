package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.RefreshListener;

/**
 * Pull-to-refresh on the right list. Passing false makes the callback replace the list.
 */
class DesignRefreshListener implements RefreshListener
{
    final CaseFragment owner;

    DesignRefreshListener(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onRefresh()
    {
        owner.designListRequest(false);
    }
}
