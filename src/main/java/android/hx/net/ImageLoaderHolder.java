package android.hx.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.c.a.b.j;

public class ImageLoaderHolder {

    private ImageLoaderHolder(){}

    static ImageLoaderHolder instance;
    static g_2 imageLoader;

    public static g_2 getImageLoader() {
        return imageLoader;
    }

    private static void initImageLoader(Context context) {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        // RGB_565 uses two bytes per pixel, half of ARGB_8888.
        f_2 o = new f_2().a(true).b(true).a(Bitmap.Config.RGB_565).a(com.c.a.b.a.e.EXACTLY);
        // Width and height are display pixels; 64 * 1024 * 1024 is 67,108,864 bytes.
        com.c.a.b.h config = new j(context).a(w, h)
                .a(w, h, null).a(o.a())
                .a().a(new com.c.a.a.b.a.c())
                .a(64 * 1024 * 1024).b(50)
                .a(new com.c.a.a.a.a.b(context.getExternalCacheDir())).a(new com.c.a.a.a.b.c())
                .b();
        imageLoader = g_2.a();
        imageLoader.a(config);
    }

    /**
     * Only the first call builds the shared loader, sized from that context's screen; later calls
     * ignore their context.
     */
    public static void display(String url, ImageView imageView, Context context) {
        if (instance == null) {
            instance = new ImageLoaderHolder();
            initImageLoader(context);
        }
        imageLoader.a(url, imageView);
    }

}
