/*
 * Holds per-item state for an adapter view: a selection flag, a free tag, the item's view and its
 * owning host.
 */
package android.hx.views.pinterestview.internal;

import android.view.View;

public class ViewHolder {

    public boolean selected;

    public Object tag;

    public View itemView;

    final ViewHolderHost owner;

    public ViewHolder(ViewHolderHost owner) {
        this.owner = owner;
    }
}
