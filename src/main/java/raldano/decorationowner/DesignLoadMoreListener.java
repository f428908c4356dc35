/*
 * Forwards the design list's load-more gesture to the owner's requestRight, passing true.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnLoadListener;

class DesignLoadMoreListener implements OnLoadListener
{
    final CaseFragment owner;

    DesignLoadMoreListener(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onLoadMore()
    {
        owner.requestRight(true);
    }
}
