/*
 * Holds the root and image references of one social icon. The caller supplies both, and the
 * binding itself does no lookup or checking.
 */
package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Single-image item: the root view is the image.
 */
public final class ItemHomeSocialIconBinding {
    public final AppCompatImageView rootView;
    public final AppCompatImageView imageView;

    public ItemHomeSocialIconBinding(AppCompatImageView rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }
}
