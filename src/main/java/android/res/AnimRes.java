package android.res;

/**
 * Window animation style IDs in the 0xPPTTEEEE form, all with type byte 0x0c; for example
 * 0x7f0c0000 is entry 0. Each names a style that sets windowEnterAnimation and windowExitAnimation,
 * so pass them only where a window animation style is expected (WindowManager.LayoutParams
 * .windowAnimations, PopupWindow.setAnimationStyle).
 */
public final class AnimRes {

	public static final int anim_popup = 0x7f0c0000;
	public static final int anim_popup_adapterview = 0x7f0c0001;
	public static final int anim_toast = 0x7f0c0002;

}
