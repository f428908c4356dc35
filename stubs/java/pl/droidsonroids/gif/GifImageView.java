/*
 * Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable). The served library
 * decodes GIFs natively (a JNI library), which can't load on the JVM host; this plain ImageView
 * shows its image still, which is all t_note (ToastWindow) needs.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

	public GifImageView(Context context) {
		super(context);
	}

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
