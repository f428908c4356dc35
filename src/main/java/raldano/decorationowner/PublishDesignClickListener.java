/*
 * Handles the popup's design button: it dismisses the popup through the owner's popupMenu, then
 * starts the ADesignPublish activity.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;

class PublishDesignClickListener implements View.OnClickListener
{
    final HomeFragment owner;

    PublishDesignClickListener(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.popupMenu.dismiss();
        owner.startActivity(new Intent(owner.getContext(), ADesignPublish.class));
    }
}
