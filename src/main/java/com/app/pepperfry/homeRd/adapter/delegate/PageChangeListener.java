package com.app.pepperfry.homeRd.adapter.delegate;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps the page index given at construction, and overrides no callback here.
 */
public final class PageChangeListener implements ViewPager2.PageTransformer {
    public final int pageIndex;

    public PageChangeListener(int index) {
        this.pageIndex = index;
    }

    /** Pulls the neighbouring pages in by pageIndex pixels, so they peek in at the sides. */
    @Override
    public void transformPage(android.view.View page, float position) {
        page.setTranslationX(-pageIndex * position);
    }
}
