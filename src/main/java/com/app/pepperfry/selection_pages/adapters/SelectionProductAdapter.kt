/*
 * Lays out promo-banner thumbnails followed by one trailing view-all tile. getItemCount adds one
 * position past the base count, and getItemViewType reports 13 for that extra position.
 * onCreateViewHolder builds a square ViewAllViewHolder for type 13 and a
 * SelectionProductViewHolder for any other type. The binding classes fill holder fields by id and
 * route a tap on the tile through a debouncing listener to textViewAll, which navigates to the
 * selection's target URL.
 */
package com.app.pepperfry.selection_pages.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.d0
import butterknife.BindView
import butterknife.OnClick
import butterknife.Unbinder
import butterknife.internal.Utils
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.CartActionClickListener2
import com.app.pepperfry.common.base.adapter.BaseRecyclerAdapter
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.ExternalLinkHelper
import com.app.pepperfry.home.main.legacy.util.BindingViewHolder
import com.app.pepperfry.selection_pages.model.PromoBannerModel
import com.app.pepperfry.selection_pages.model.SelectionSource
import com.app.pepperfry.selection_pages.views.SelectionListener
import kotlin.jvm.internal.y

class SelectionProductAdapter(var listener: SelectionListener, var selection: SelectionSource) : BaseRecyclerAdapter() {

    class SelectionProductViewHolder(view: View?, @JvmField var listener: SelectionListener) : BindingViewHolder<PromoBannerModel?>(view) {

        @BindView(R.id.ivProductThumb)
        var ivProductThumb: ImageView? = null

        /**
         * A null model throws a NullPointerException. With an empty imageUrl, the bitmap is
         * cleared so a recycled holder does not keep an old banner.
         */
        override fun bind(data: PromoBannerModel?) {
            val promoDetails: PromoBannerModel = data!!
            if (!promoDetails.imageUrl.isEmpty()) {
                ExternalLinkHelper.loadImage(ivProductThumb, promoDetails.imageUrl, 200)
            } else {
                ivProductThumb!!.setImageBitmap(null as Bitmap?)
            }
            // The click listener is replaced on every bind, so it always holds the promo currently
            // shown.
            ivProductThumb!!.setOnClickListener(CartActionClickListener2(this, promoDetails, 5))
        }
    }

    class ViewAllViewHolder(view: View?, var selection: SelectionSource) : BindingViewHolder<String?>(view) {

        @BindView(R.id.tvViewAll)
        var tvViewAll: TextView? = null

        override fun bind(data: String?) {
            tvViewAll!!.text = data
        }

        /**
         * The annotation lists no ids; the binding class wires this method to tvViewAll itself.
         */
        @OnClick
        fun textViewAll() {
            val builder = Navigator.Builder()
            builder.key = "target_url"
            // The destination is read from the selection when tapped, not when bound.
            builder.value = selection.getTargetUrl()
            Navigator(builder).navigate()
        }
    }

    /**
     * items must be non-null. With 3 items, positions 0–2 bind promos and position 3, equal to
     * items.size, binds the localized view_all label.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: BindingViewHolder<Any?> = holder as BindingViewHolder<Any?>
        if (position == items!!.size) {
            viewHolder.bind(viewHolder.itemView.context.getString(R.string.view_all))
        } else {
            viewHolder.bind(items!![position])
        }
    }

    @Override
    override fun onCreateViewHolder(group: ViewGroup, viewtype: Int): RecyclerView.ViewHolder {
        val selectionProductViewHolder: BindingViewHolder<*>
        // 13 matches the type getItemViewType reports for the position after the last item.
        if (viewtype == 13) {
            // Width and height both use swp_product_thumb_size, so the view-all tile is square.
            val thumbSize = group.context.resources.getDimensionPixelSize(R.dimen.swp_product_thumb_size)
            val layoutParams =
                RecyclerView.LayoutParams(thumbSize, thumbSize)
            val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_all, group, false)
            view.layoutParams = layoutParams
            selectionProductViewHolder = ViewAllViewHolder(view, this.selection)
        } else {
            val view = d0.b(group, R.layout.item_selection_product_detail, group,
                false)
            items!!.size
            selectionProductViewHolder = SelectionProductViewHolder(view, listener)
        }
        return selectionProductViewHolder
    }

    @Override
    override fun getItemCount(): Int {
        // The extra position is the view-all tile.
        return super.getItemCount() + 1
    }

    @Override
    override fun getItemViewType(position: Int): Int {
        // Throws if items is null, so a list must be set before the adapter is laid out.
        return if (position == items!!.size) 13 else super.getItemViewType(position)
    }
}

class `SelectionProductAdapter$SelectionProductViewHolder_ViewBinding` : Unbinder {

    constructor(target: SelectionProductAdapter.SelectionProductViewHolder, source: View) {
        target.ivProductThumb = Utils.castView(Utils.findRequiredView(source, R.id.ivProductThumb,
            "field 'ivProductThumb'"),
            R.id.ivProductThumb, "field 'ivProductThumb'", ImageView::class.java)
    }

    override fun unbind() {
    }
}

class `SelectionProductAdapter$ViewAllViewHolder_ViewBinding` : Unbinder {
    constructor(target: SelectionProductAdapter.ViewAllViewHolder, source: View) {
        val view = Utils.findRequiredView(source, R.id.tvViewAll, "field 'tvViewAll' and method 'textViewAll'")
        target.tvViewAll = Utils.castView(view, R.id.tvViewAll,
            "field 'tvViewAll'", TextView::class.java)
        // Wires the tap to textViewAll by hand, because the @OnClick annotation names no view.
        view.setOnClickListener(ViewAllClickListener(target))
    }

    override fun unbind() {
    }

    /**
     * Butter Knife's DebouncingOnClickListener ignores a second tap that arrives before the first
     * has been handled.
     */
    private class ViewAllClickListener(private val target: SelectionProductAdapter.ViewAllViewHolder?) : butterknife.internal.DebouncingOnClickListener() {
        override fun doClick(view: View?) {
            target!!.textViewAll()
        }
    }
}
