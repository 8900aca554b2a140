package com.app.pepperfry.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Category row (item_clp_meta_delegate): a = root, b = the list.
 */
public final class ItemClpMetaDelegateBinding {
    public final FrameLayout a;
    public final RecyclerView b;

    public ItemClpMetaDelegateBinding(FrameLayout a, RecyclerView b) {
        this.a = a;
        this.b = b;
    }
}
