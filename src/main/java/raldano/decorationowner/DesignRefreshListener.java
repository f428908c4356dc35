/*
 * Forwards the design list's pull-to-refresh gesture to the owner's requestRight, passing false.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnRefreshListener;

class DesignRefreshListener implements OnRefreshListener
{
    final CaseFragment owner;

    DesignRefreshListener(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onRefresh()
    {
        owner.requestRight(false);
    }
}
