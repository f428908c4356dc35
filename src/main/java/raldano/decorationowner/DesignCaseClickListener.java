/*
 * Opens ACaseDetails for a tapped item in the design case list. It passes the record at that
 * position in rightCached, as a string, in the extra named "data".
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;

import android.hx.views.pinterestview.internal.ItemClickListener;
import android.hx.views.pinterestview.internal.ItemAdapterView;

class DesignCaseClickListener implements ItemClickListener
{
    final CaseFragment owner;

    DesignCaseClickListener(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(ItemAdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent(owner.getContext(), ACaseDetails.class);
        // The position is read against rightCached, the same list DesignListAdapter displays.
        intent.putExtra("data", owner.rightCached.getRecord(position).toString());
        owner.startActivity(intent);
    }
}
