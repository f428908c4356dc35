/*
 * Forwards the decoration list's pull-to-refresh gesture to the owner's requestLeft, passing
 * false.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnRefreshListener;

class DecorRefreshListener implements OnRefreshListener
{
    final CaseFragment owner;

    DecorRefreshListener(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onRefresh()
    {
        owner.requestLeft(false);
    }
}
