/*
 * Reacts only to the press (ACTION_DOWN) on the home screen's publish target. A logged-in user
 * gets the publish popup and anyone else gets a toast. It returns false, leaving the touch
 * unconsumed.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class PublishTouchListener implements View.OnTouchListener
{
    final HomeFragment owner;

    PublishTouchListener(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            if(owner.app.isLoggedIn())
            {
                owner.showPublishPopup();
            }
            else
            {
                Toast.makeText(owner.getContext(), "您还没有登录呢，请登录后再来点击发布吧！", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }
}
