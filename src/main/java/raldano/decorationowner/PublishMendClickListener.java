/*
 * Handles the popup's mend button: it dismisses the popup and shows a long toast instead of
 * opening another screen.
 */
package raldano.decorationowner;

import android.view.View;
import android.widget.Toast;

class PublishMendClickListener implements View.OnClickListener
{
    final HomeFragment owner;

    PublishMendClickListener(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.popupMenu.dismiss();
        Toast.makeText(owner.getContext(), "此项还未开发，敬请期待！", Toast.LENGTH_LONG).show();
    }
}
