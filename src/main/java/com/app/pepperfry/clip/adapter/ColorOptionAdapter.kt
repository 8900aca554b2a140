/*
 * Lists ColorOptionItem rows through a ListAdapter, which diffs each submitted list with
 * ColorDiffCallback. Click listeners wrapping this adapter and the holder are attached once per
 * holder in onCreateViewHolder; each bind only sets the name, the image and the wishlist heart.
 */
package com.app.pepperfry.clip.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.CartClickListener2
import com.app.pepperfry.cart.fragment.cart_fragments.ClickRouter
import com.app.pepperfry.clip.models.ColorOptionItem
import com.app.pepperfry.clip.models.MoreColorItem
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.kbase.extensions.loadImage

/**
 * Rows of the more-colors sheet: a tap on the row toggles the color's wishlist state, "view
 * details" opens the color's page.
 */
class ColorOptionAdapter(@JvmField val interaction: ColorOptionInteraction) :
    ListAdapter<ColorOptionItem, ColorOptionAdapter.ColorViewHolder>(ColorDiffCallback()) {

    interface ColorOptionInteraction {
        fun onWishlistClick(color: MoreColorItem)
        fun onItemClick(color: MoreColorItem)

        /**
         * Both defaults pass a ColorOptionItem to the MoreColorItem methods, so ColorOptionItem
         * must be a MoreColorItem; onColorSelected goes to onItemClick and onColorDetailsClicked
         * goes to onWishlistClick.
         */
        fun onColorSelected(item: ColorOptionItem) = onItemClick(item)
        fun onColorDetailsClicked(item: ColorOptionItem) = onWishlistClick(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val holder = ColorViewHolder(parent.inflateView(R.layout.item_color_option))
        // Listeners are set here rather than in onBindViewHolder, so each holder gets them once
        // however often it is rebound.
        holder.itemView.setOnClickListener(CartClickListener2(this, holder, 2))
        holder.tvDetails.setOnClickListener(ClickRouter(this, holder, 3))
        return holder
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvName.text = item.name
        holder.ivColor.loadImage(item.image, false)
        // An inWishlist of exactly 1 shows the active heart; 0 or any other value shows the
        // inactive one.
        holder.ivWishlist.setImageResource(
            if (item.getInWishlist() == 1) R.drawable.ic_wishlist_active_rd else R.drawable.ic_wishlist_inactive_rd
        )
    }

    /**
     * Widens ListAdapter's protected getItem to public; it returns the row at that position of the
     * current list.
     */
    public override fun getItem(position: Int): ColorOptionItem = super.getItem(position)

    class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivColor: AppCompatImageView = view.findViewById(R.id.ivColor)
        val ivWishlist: AppCompatImageView = view.findViewById(R.id.ivWishlist)
        val tvName: PfTextView = view.findViewById(R.id.tvColorName)
        val tvDetails: PfTextView = view.findViewById(R.id.tvViewDetails)

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Rows are matched by id, so a color whose fields change keeps its holder and is only rebound;
     * contents are compared with equals.
     */
    class ColorDiffCallback : DiffUtil.ItemCallback<ColorOptionItem>() {
        override fun areItemsTheSame(oldItem: ColorOptionItem, newItem: ColorOptionItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ColorOptionItem, newItem: ColorOptionItem) = oldItem == newItem
    }
}
