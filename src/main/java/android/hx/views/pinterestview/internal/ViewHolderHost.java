package android.hx.views.pinterestview.internal;

/**
 * The view that owns ViewHolders; a ViewHolder keeps it as its owner and needs nothing else from it.
 */
public interface ViewHolderHost {
}
