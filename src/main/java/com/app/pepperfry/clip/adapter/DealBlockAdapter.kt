/*
 * Shows DealBlocksModel cards with image, name, price, discount and a wishlist heart. A card tap
 * passes its url to whichever interaction is not null; a heart tap reports type and the card's
 * position to HomeInteraction. Spacing comes from one decoration added on attach.
 */
package com.app.pepperfry.clip.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.clip.models.DealBlocksModel
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.homeRd.HomeInteraction
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.kbase.extensions.loadImage

/**
 * Horizontal row of deal cards, shared by the clip deals (clipInteraction set) and the home deal
 * carousels (homeInteraction set). type is the section's kind; spacingDp the gap between cards.
 */
class DealBlockAdapter(
    private val items: List<DealBlocksModel>?,
    val type: Int,
    private val clipInteraction: ClipInteraction?,
    private val homeInteraction: HomeInteraction?,
    private val spacingDp: Int
) : RecyclerView.Adapter<DealBlockAdapter.DealViewHolder>() {

    /**
     * Built on first use and then kept, so every attach reuses one decoration instance; the cast
     * in onAttachedToRecyclerView fails if the factory returns anything else.
     */
    private val decoration by lazy { SpacingDecorationFactory(this).invoke() }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val spacing = decoration as RecyclerView.ItemDecoration
        // Added only to a RecyclerView that has no decorations yet, so attaching again does not
        // stack the spacing.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(spacing)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder =
        DealViewHolder(parent.inflateView(R.layout.item_deal_block))

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        // A position outside the list returns early and leaves the holder's earlier content.
        val deal = items?.getOrNull(position) ?: return
        holder.ivImage.loadImage(deal.image, false)
        holder.tvName.text = deal.name
        holder.tvPrice.text = holder.itemView.context.getString(R.string.deal_price, deal.youPayPrice)
        holder.tvDiscount.text = holder.itemView.context.getString(R.string.deal_discount, deal.totalDiscountPercentage)
        // The heart shows the wishlist state on home cards; a tap toggles it (HomeInteraction.onPositionChanged)
        holder.ivWishlist.visibility = if (homeInteraction == null) View.GONE else View.VISIBLE
        holder.ivWishlist.setImageResource(if (com.app.pepperfry.util.WishlistManager.getInstance().isInWishlist(deal.entityId.toString()))
            R.drawable.ic_wishlist_selected else R.drawable.ic_wishlist)
        // The position is read at tap time, not at bind time, so it tracks moves since binding; it
        // is RecyclerView.NO_POSITION (-1) once the card has left the adapter.
        holder.ivWishlist.setOnClickListener { homeInteraction?.onPositionChanged(type, holder.bindingAdapterPosition) }
        holder.itemView.setOnClickListener {
            // A deal with no url ignores taps; otherwise both interactions are offered the url,
            // and each call is skipped when its interaction is null.
            val url = deal.url ?: return@setOnClickListener
            clipInteraction?.onLinkClicked(url)
            homeInteraction?.onUrlClicked(url)
        }
    }

    class DealViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: AppCompatImageView = view.findViewById(R.id.ivDealImage)
        val tvName: PfTextView = view.findViewById(R.id.tvDealName)
        val tvPrice: PfTextView = view.findViewById(R.id.tvDealPrice)
        val tvDiscount: PfTextView = view.findViewById(R.id.tvDealDiscount)
        val ivWishlist: AppCompatImageView = view.findViewById(R.id.ivWishlist)
    }

    /** Leaves spacingDp between neighbouring cards (none before the first). */
    inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // dp to px, truncated: spacingDp 8 at density 2.75 gives 22px, and 5 at density 1.5
            // gives 7.5, cut to 7.
            val px = (spacingDp * view.resources.displayMetrics.density).toInt()
            // Only the left edge gets an offset, and only from position 1 on, so the first card
            // and a view at position -1 get none.
            if (parent.getChildAdapterPosition(view) > 0) outRect.left = px
        }
    }
}
