package com.app.pepperfry.common.view.viewpager

import android.content.Context
import androidx.viewpager2.widget.ViewPager2

/**
 * A looping carousel: the pager's adapter holds the slides with the last two copied in front
 * and the first copied after them; [InfinitePageChangeCallback] jumps from a copy to its slide.
 */
class InfiniteCarouselHelper(@JvmField val context: Context, @JvmField val viewPager: ViewPager2) {
    @JvmField
    var slides: ArrayList<ShareLoveItemWrapper> = ArrayList()
}
