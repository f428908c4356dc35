/*
 * Opens ACaseDetails for a tapped item in the decoration case list. It passes the record at that
 * position in leftCached, as a string, in the extra named "data".
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;

import android.hx.views.pinterestview.internal.ItemClickListener;
import android.hx.views.pinterestview.internal.ItemAdapterView;

class DecorCaseClickListener implements ItemClickListener
{
    final CaseFragment owner;

    DecorCaseClickListener(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(ItemAdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent(owner.getContext(), ACaseDetails.class);
        // The position is read against leftCached, the same list DecorListAdapter displays.
        intent.putExtra("data", owner.leftCached.getRecord(position).toString());
        owner.startActivity(intent);
    }
}
