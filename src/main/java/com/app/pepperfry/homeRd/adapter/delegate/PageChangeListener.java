package com.app.pepperfry.homeRd.adapter.delegate;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps the page index given at construction, and overrides no callback here.
 */
public final class PageChangeListener implements ViewPager2.g {
    public final int pageIndex;

    public PageChangeListener(int index) {
        this.pageIndex = index;
    }
}
