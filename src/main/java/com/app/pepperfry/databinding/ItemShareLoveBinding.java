/*
 * Binds one carousel slide to a ShareLoveEntry and shows that entry's image. setItem, or the
 * generic variable setter X, stores the entry and raises a dirty bit. L later reads the stored
 * entry and loads its image URL into the slide's SimpleDraweeView. The dirty bits live in
 * dirtyFlags and are read and written under the binding's own lock.
 */
package com.app.pepperfry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.DrawableUtil;
import com.app.pepperfry.common.view.viewpager.ShareLoveItemWrapper;
import com.app.pepperfry.homeRd.models.ShareLoveEntry;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of item_share_love: one carousel slide showing its entry's image.
 */
public final class ItemShareLoveBinding extends ViewDataBinding {
    /**
     * Maps R.id.ivImage to slot 1 of the bindings array, which is why the constructor reads the
     * image view from bindings[1].
     */
    private static final SparseIntArray sViewsWithIds;
    public final SimpleDraweeView ivImage;
    public ShareLoveEntry item;
    private long dirtyFlags;

    public ItemShareLoveBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 2 as the number of slots, which covers slot 0 for the root FrameLayout and slot 1
        // for the image.
        this(bindingComponent, root, ViewDataBinding.S(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemShareLoveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivImage = (SimpleDraweeView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can be found again from the view.
        root.setTag(androidx.databinding.library.a_2.dataBinding, this);
        // Marks the binding dirty right away, so the first L run happens even if setItem is never
        // called.
        P();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
    }

    public void setItem(ShareLoveEntry item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 is the only flag used here. It records that item changed since the last L.
            dirtyFlags |= 1L;
        }
        U();
    }

    @Override
    public void L() {
        synchronized (this) {
            // The flags are cleared before item is read. A setItem that lands after this point
            // marks the binding dirty again, so it is not lost.
            dirtyFlags = 0L;
        }
        ShareLoveEntry entry = item;
        // With a null entry nothing is loaded, and the view keeps whatever image it showed before.
        if (entry != null) {
            DrawableUtil.loadImage(entry.getImageUrl(), ivImage);
        }
    }

    @Override
    public boolean O() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void P() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        U();
    }

    @Override
    public boolean X(int variableId, Object value) {
        // Only the item variable id is accepted, and any other id returns false. A value of the
        // wrong type throws ClassCastException in the cast below.
        if (variableId != ShareLoveItemWrapper.VARIABLE_ITEM) {
            return false;
        }
        setItem((ShareLoveEntry) value);
        return true;
    }
}
