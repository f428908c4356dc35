/*
 * Supplies the home banner's pages from the owner's arrays. Each position maps to a prebuilt
 * ImageView in bannerImages, which is added to the pager when instantiated and removed when
 * destroyed.
 */
package raldano.decorationowner;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class BannerPagerAdapter extends PagerAdapter
{
    final HomeFragment owner;

    BannerPagerAdapter(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public int getCount()
    {
        return owner.bannerCount;
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager)container).addView(owner.bannerImages[position], position);
        // The drawable is set again on every instantiation, so a page that is destroyed and
        // re-added shows the same picture.
        owner.bannerImages[position].setImageDrawable(owner.bannerDrawables[position]);
        return owner.bannerImages[position];
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager)container).removeView(owner.bannerImages[position]);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Pages are matched by the view itself, because instantiateItem returns the ImageView it
        // added.
        return view == object;
    }
}
