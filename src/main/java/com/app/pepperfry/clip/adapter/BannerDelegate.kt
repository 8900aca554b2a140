/*
 * Turns a StaticDataModel whose layout type is promo_card into a banner row: d accepts such items,
 * c inflates the holder and f fills its one image view.
 */
package com.app.pepperfry.clip.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.clip.models.Identifiable
import com.app.pepperfry.clip.models.StaticDataModel
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.kbase.extensions.loadImage

/** The listing's "promo_card" row: the promo banner image, set once the banner has loaded. */
class BannerDelegate : com.hannesdorfmann.adapterdelegates4.b<StaticDataModel, Identifiable, BannerDelegate.BannerViewHolder>() {

    /**
     * Matches promo_card with case ignored, so PROMO_CARD or Promo_Card match too; any other
     * Identifiable returns false.
     */
    override fun d(item: Identifiable, items: List<Identifiable>): Boolean =
        item is StaticDataModel && item.layoutType.equals("promo_card", true)

    override fun c(parent: ViewGroup) = BannerViewHolder(parent.inflateView(R.layout.item_clip_banner))

    override fun f(item: StaticDataModel, holder: BannerViewHolder, payloads: List<Any>) {
        // Hidden with GONE rather than INVISIBLE, so a banner without an image url takes up no
        // height.
        holder.ivBanner.visibility = if (item.imageUrl == null) View.GONE else View.VISIBLE
        holder.ivBanner.loadImage(item.imageUrl, false)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBanner: AppCompatImageView = view.findViewById(R.id.ivBanner)
    }
}
