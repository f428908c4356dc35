/*
 * Background thread that waits 2.4 seconds once, then posts an empty message to the banner
 * handler, which moves the banner one page on the handler's thread.
 */
package raldano.decorationowner;

import android.os.Handler;
import android.os.SystemClock;

class BannerTimerThread extends Thread
{
    final HomeFragment owner;
    final Handler handler;

    BannerTimerThread(HomeFragment owner, Handler handler)
    {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        SystemClock.sleep(2400);
        handler.sendEmptyMessage(0);
    }
}
