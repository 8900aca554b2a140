package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Deal-of-the-day tile (item_home_dotd): the root view is the image.
 */
public final class ItemHomeDotdBinding {
    public final AppCompatImageView rootView;
    public final AppCompatImageView ivImage;

    /** The size chip of the size pickers (item_vip_size): its root and size text; null for the tile. */
    public final android.view.View root;
    public final android.view.View tvSize;

    public ItemHomeDotdBinding(AppCompatImageView rootView, AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.root = rootView;
        this.tvSize = null;
    }

    private ItemHomeDotdBinding(android.view.View root) {
        this.rootView = null;
        this.ivImage = null;
        this.root = root;
        this.tvSize = root.findViewById(com.app.pepperfry.R.id.tvSize);
    }

    public static ItemHomeDotdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        return new ItemHomeDotdBinding(inflater.inflate(com.app.pepperfry.R.layout.item_vip_size, parent, false));
    }
}
