package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Hero banner (item_home_hero_banner): a = root, b = the image; both are the same view.
 */
public final class ItemHomeHeroBannerBinding {
    public final AppCompatImageView a;
    public final AppCompatImageView b;

    public ItemHomeHeroBannerBinding(AppCompatImageView a, AppCompatImageView b) {
        this.a = a;
        this.b = b;
    }
}
