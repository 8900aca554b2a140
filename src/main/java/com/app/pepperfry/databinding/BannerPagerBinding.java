/*
 * Holds the views of a banner layout: a ConstraintLayout root, two image views and a ViewPager2,
 * all set once by the constructor and exposed as final fields.
 */
package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class BannerPagerBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final ViewPager2 viewPager;

    public BannerPagerBinding(ConstraintLayout root, AppCompatImageView imageOne, AppCompatImageView imageTwo, ViewPager2 viewPager) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root passed to the constructor; nothing here checks it for null.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
