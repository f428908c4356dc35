/*
 * Builds the home screen: it inflates fra_home, sets up a three-page image banner with indicator
 * dots, shows the home title and wires a touch target for publishing. The banner's pager, dots,
 * page views, drawables, current index and count live in package fields that BannerPagerAdapter,
 * BannerPageChangeListener and BannerHandler read and write. The application object is captured in
 * onAttach, which runs before onCreateView. PublishTouchListener uses it to check login before
 * calling showPublishPopup.
 */
package raldano.decorationowner;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.toast.widgets.PopupHelper;
import android.toast.widgets.PrefsFragment;
import raldano.DecorationApp;
import raldano.decorowner.R;

public class HomeFragment extends PrefsFragment
{
    private View rootView;
    DecorationApp app;
    /**
     * Holds the latest popup so the publish buttons' listeners can dismiss it.
     */
    PopupHelper popupMenu;
    
    private void showHomeTitle()
    {
        rootView.findViewById(R.id._tv_center).setVisibility(View.VISIBLE);
        ((TextView)rootView.findViewById(R.id._tv_center)).setText(R.string.home);
    }
    
    // Banner
    ViewPager banner;
    ImageView[] indicators;
    ImageView[] bannerImages;
    Drawable[] bannerDrawables;
    /**
     * Index of the selected page. BannerPageChangeListener updates it, and BannerHandler reads it
     * to pick the next page.
     */
    int currentBanner = 0;
    int bannerCount;
    private LinearLayout indicatorLayout;

    private void initBanner()
    {
        // Fixes the page count, so the drawables listed next and the arrays built below must all
        // have this length.
        bannerCount = 3;
        bannerDrawables = new Drawable[]{
                getResources().getDrawable(R.drawable.img_home_0),
                getResources().getDrawable(R.drawable.img_home_1),
                getResources().getDrawable(R.drawable.img_home_2),
        };
        
        banner = (ViewPager)rootView.findViewById(R.id._vp);
        indicatorLayout = (LinearLayout)rootView.findViewById(R.id._li_rg);
        
        indicators = new ImageView[bannerCount];
        bannerImages = new ImageView[bannerCount];

        // Each dot is a square, dotSize pixels on each side.
        int dotSize = getResources().getDimensionPixelSize(R.dimen.w_10);

        for(int i = 0; i < bannerCount; i++) // 在运行时动态构建按钮
        {
            ImageView img = new ImageView(getContext());

            img.setLayoutParams(new ViewGroup.LayoutParams(dotSize, dotSize));
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            img.setImageResource(R.drawable.img_rb_def);
            indicators[i] = img;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.m_2);
            params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.m_2);

            indicatorLayout.addView(img, params);

            // Banner page views are created once here and then reused by BannerPagerAdapter
            // whenever a page is instantiated.
            bannerImages[i] = new ImageView(getContext());
            bannerImages[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bannerImages[i].setScaleType(ImageView.ScaleType.FIT_XY);
        }

        indicatorLayout.requestLayout();
        ((ImageView)indicatorLayout.getChildAt(currentBanner)).setImageResource(R.drawable.img_rb_chk);

        banner.setAdapter(new BannerPagerAdapter(this));
        banner.setOnPageChangeListener(new BannerPageChangeListener(this));
        banner.setCurrentItem(currentBanner);

        Handler bannerHandler = new BannerHandler(this);
        // One timer thread is started per banner setup. Its single message moves the banner one
        // page ahead after 2.4 seconds.
        new BannerTimerThread(this, bannerHandler).start();
    }
    
    // Publish popup!
    final void showPublishPopup()
    {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_publishselect, null);
        // A popup is obtained on each call, anchored at the bottom of the root view, full width
        // and content height, with no offset.
        popupMenu = PopupHelper.getInstance(getContext(),
                                            rootView,
                                            popupView,
                                            ViewGroup.LayoutParams.FILL_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            Gravity.BOTTOM,
                                            0,
                                            0);
        // Each of the four buttons gets a listener that dismisses popupMenu before doing anything
        // else.
        popupView.findViewById(R.id._bt_decor).setOnClickListener(new PublishDecorClickListener(this));
        popupView.findViewById(R.id._bt_design).setOnClickListener(new PublishDesignClickListener(this));
        popupView.findViewById(R.id._bt_mend).setOnClickListener(new PublishMendClickListener(this));
        popupView.findViewById(R.id._bt_cancel).setOnClickListener(new PublishCancelClickListener(this));
        popupMenu.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fra_home, container, false);

        // The i_0 view opens the publish popup when pressed, provided the user is logged in.
        rootView.findViewById(R.id.i_0).setOnTouchListener(new PublishTouchListener(this));
        
        // initBanner looks views up in rootView, so it must run after the inflate above.
        initBanner();
        showHomeTitle();

        return rootView;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        app = (DecorationApp)activity.getApplication();
    }
}
