/*
 * Handles the popup's decoration button: it dismisses the popup through the owner's popupMenu,
 * then starts the ADecorPublish activity.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;

class PublishDecorClickListener implements View.OnClickListener
{
    final HomeFragment owner;

    PublishDecorClickListener(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.popupMenu.dismiss();
        owner.startActivity(new Intent(owner.getContext(), ADecorPublish.class));
    }
}
