package android.hx.pages.mgallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hx.json.JsonList;
import android.hx.net.ImageLoaderHolder;
import android.os.Bundle;
import android.res.LayoutIds;
import android.res.ResourceIds;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Picture gallery. The extra "pics" is a JSON array of {url, title}; each picture is one page,
 * and the bar shows the current picture's title, its 1-based index and the total. The back icon
 * closes the gallery.
 */
public class AMGallery extends Activity {

    JsonList pics;
    TextView titleView;
    TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.a_mgallery);
        pics = new JsonList(getIntent().getStringExtra("pics"));

        titleView = (TextView) findViewById(ResourceIds._tv_title);
        indexView = (TextView) findViewById(ResourceIds._tv_index);
        ((TextView) findViewById(ResourceIds._tv_total)).setText(String.valueOf(pics.size()));
        findViewById(ResourceIds._iv_back).setOnClickListener(new BackClickListener());

        ViewPager pager = (ViewPager) findViewById(ResourceIds._vp);
        pager.setAdapter(new PicsAdapter());
        pager.addOnPageChangeListener(new PageListener());
        // An empty list leaves the title and index as the layout has them.
        if (pics.size() > 0)
            showPage(0);
    }

    void showPage(int position) {
        titleView.setText(pics.getRecord(position).getString("title"));
        indexView.setText(String.valueOf(position + 1));
    }

    /**
     * Loads the picture into image and hides the page's spinner when it is shown or has failed.
     */
    void load(String url, ImageView image, View progress) {
        // The holder builds the shared loader on its first display; only then can a listener be
        // passed to the loader itself.
        if (ImageLoaderHolder.getImageLoader() == null)
            ImageLoaderHolder.display(url, image, this);
        ImageLoaderHolder.getImageLoader().displayImage(url, image, new ProgressHider(progress));
    }

    class PicsAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(AMGallery.this).inflate(LayoutIds.i_f_mgallery, container, false);
            load(pics.getRecord(position).getString("url"), (ImageView) page.findViewById(ResourceIds._iv_), page.findViewById(ResourceIds._pb_));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    class PageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            showPage(position);
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    static class ProgressHider extends SimpleImageLoadingListener {
        final View progress;

        ProgressHider(View progress) {
            this.progress = progress;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            progress.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            progress.setVisibility(View.GONE);
        }
    }
}
