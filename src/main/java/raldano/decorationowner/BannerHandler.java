package raldano.decorationowner;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler
{
    final HomeFragment owner;

    BannerHandler(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Advances and wraps: with 3 pages, page 2 goes to page 0.
        // currentBanner is moved by BannerPageChangeListener, after it unchecks the old dot.
        owner.banner.setCurrentItem((owner.currentBanner + 1) % owner.bannerCount);
    }
}
