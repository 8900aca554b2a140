/*
 * ViewPager2 page-change callback tied to a VipProductFragment: on each page selection it only
 * requires the fragment reference to be non-null, throwing NullPointerException otherwise, and
 * ignores the position.
 */
package com.app.pepperfry.vip.fragment;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

/**
 * Page change callback holding the fragment
 * @see VipProductFragment
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final VipProductFragment fragment;

    public PageChangeCallback(VipProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        VipProductFragment fragment = this.fragment;
        int DEFAULT_VALUE = VipProductFragment.DEFAULT_VALUE;
        Objects.requireNonNull(fragment);
    }
}
