/*
 * Forwards the decoration list's load-more gesture to the owner's requestLeft, passing true.
 */
package raldano.decorationowner;

import android.hx.views.mswiperefreshlayout.OnLoadListener;

class DecorLoadMoreListener implements OnLoadListener
{
    final CaseFragment owner;

    DecorLoadMoreListener(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onLoadMore()
    {
        owner.requestLeft(true);
    }
}
