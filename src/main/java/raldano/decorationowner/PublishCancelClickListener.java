/*
 * Closes the publish popup, through the owner's stored popupMenu, when its cancel button is
 * tapped.
 */
package raldano.decorationowner;

import android.view.View;

class PublishCancelClickListener implements View.OnClickListener
{
    final HomeFragment owner;

    PublishCancelClickListener(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.popupMenu.dismiss();
    }
}
