/*
 * Holds two image-view references that the caller passes in, a root and an image. Nothing is
 * looked up, and nothing checks that the two are the same view.
 */
package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Single-image item: the root view is the image.
 */
public final class ItemHomeBlogBinding {
    public final AppCompatImageView rootView;
    public final AppCompatImageView ivImage;

    public ItemHomeBlogBinding(AppCompatImageView rootView, AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }
}
