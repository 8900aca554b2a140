package com.app.pepperfry.common.view.viewpager

import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps the carousel looping: once the pager settles on a padding copy (the two pages before the
 * first slide or the page after the last), it moves without animation to the slide it copies.
 * [itemCount] is the padded count, slides + 3.
 */
class InfinitePageChangeCallback(
    private val helper: InfiniteCarouselHelper,
    private val itemCount: Int?
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager2.SCROLL_STATE_IDLE) return
        val size = (itemCount ?: return) - PADDING
        if (size < 2) return
        val pager = helper.viewPager
        val current = pager.currentItem
        when {
            current < 2 -> pager.setCurrentItem(current + size, false)
            current >= size + 2 -> pager.setCurrentItem(current - size, false)
        }
    }

    private companion object {
        const val PADDING = 3
    }
}
