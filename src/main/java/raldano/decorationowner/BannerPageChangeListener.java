/*
 * Keeps the indicator dots in step with the banner pager and records the selected page in the
 * owner, where BannerHandler reads it to compute the next page.
 */
package raldano.decorationowner;

import android.support.v4.view.ViewPager;

import raldano.decorowner.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener
{
    final HomeFragment owner;

    BannerPageChangeListener(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // This must run before currentBanner changes, since it still names the old dot.
        owner.indicators[owner.currentBanner].setImageResource(R.drawable.img_rb_def);
        owner.indicators[position].setImageResource(R.drawable.img_rb_chk);
        owner.currentBanner = position;
    }
}
