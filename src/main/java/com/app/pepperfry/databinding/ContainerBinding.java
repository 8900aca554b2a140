/*
 * Plain holder of a ConstraintLayout root with a RecyclerView, a ViewPager2 and an untyped data
 * object; it does no inflation or view lookup itself.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
    public final androidx.viewpager2.widget.ViewPager2 anchor;
    public final androidx.recyclerview.widget.RecyclerView container;
    public final Object data;
    public final ConstraintLayout root;

    /**
     * Arguments come as root, container, data, anchor, which differs from the field order, so
     * callers must pass the ViewPager2 last.
     */
    public ContainerBinding(ConstraintLayout root, androidx.recyclerview.widget.RecyclerView container, Object data, androidx.viewpager2.widget.ViewPager2 anchor) {
        this.root = root;
        this.container = container;
        this.data = data;
        this.anchor = anchor;
    }
}
