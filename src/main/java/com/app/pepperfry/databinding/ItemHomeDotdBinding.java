package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Deal-of-the-day tile (item_home_dotd): the root view is the image.
 */
public final class ItemHomeDotdBinding {
    public final AppCompatImageView rootView;
    public final AppCompatImageView ivImage;

    public ItemHomeDotdBinding(AppCompatImageView rootView, AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }
}
