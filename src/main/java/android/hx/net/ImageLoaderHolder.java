/*
 * Loads remote images into ImageViews through a single Universal Image Loader that is configured
 * on the first display call. The instance field only marks that setup has run, so getImageLoader
 * returns null until display has been called once. The memory and disk caches are sized to the
 * screen, use weak references and MD5-named files in the external cache directory, and decode in
 * RGB_565 with exact scaling.
 */
package android.hx.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderHolder {

    private ImageLoaderHolder(){}

    static ImageLoaderHolder instance;
    static ImageLoader imageLoader;

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    private static void initImageLoader(Context context) {
        // The screen size caps decoded cache entries, so a 1080x1920 display keeps no bitmap in
        // memory larger than 1080x1920.
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).memoryCacheExtraOptions(w, h)
                .diskCacheExtraOptions(w, h, null).defaultDisplayImageOptions(options.build())
                .denyCacheImageMultipleSizesInMemory().memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
                .diskCacheSize(64 * 1024 * 1024).diskCacheFileCount(50)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(context.getExternalCacheDir())).diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * The context of the first call is the one used to build the configuration; later contexts are
     * ignored.
     */
    public static void display(String url, ImageView imageView, Context context) {
        if (instance == null) {
            instance = new ImageLoaderHolder();
            initImageLoader(context);
        }
        imageLoader.displayImage(url, imageView);
    }

}
