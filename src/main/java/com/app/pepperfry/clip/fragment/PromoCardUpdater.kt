/*
 * Puts the banner's mobile image on the single promo card in the clip list and redraws that row.
 * It scans clipAdapterRd.items for StaticDataModel entries whose layoutType equals promo_card,
 * ignoring case.
 */
package com.app.pepperfry.clip.fragment

import com.app.pepperfry.clip.models.ClipBanner
import com.app.pepperfry.clip.models.StaticDataModel

class PromoCardUpdater(private val f: ClipFragment) : Function1<ClipBanner?, Unit> {
    override fun invoke(banner: ClipBanner?) {
        if (banner != null) {
            val items = f.clipAdapterRd.items
            var found: Any? = null
            var count = 0
            for (item in items) {
                if (item is StaticDataModel && item.layoutType.equals("promo_card", true)) {
                    // A second match resets found and ends the loop, so with cards at positions 2
                    // and 9 neither changes.
                    if (count != 0) {
                        // more than one promo card: none is updated
                        found = null
                        break
                    }
                    found = item
                    count++
                }
            }
            val select = if (count == 0) null else found
            if (select != null) {
                val position = f.clipAdapterRd.items.indexOf(select)
                if (select is StaticDataModel) {
                    select.imageUrl = banner.mobile
                }
                // The changed model goes along as the payload so the adapter can redraw just this
                // row.
                f.clipAdapterRd.notifyItemChanged(position, select)
            }
        }
    }
}
