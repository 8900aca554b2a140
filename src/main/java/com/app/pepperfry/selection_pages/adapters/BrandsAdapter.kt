/*
 * Shows brand cards in a RecyclerView. onCreateViewHolder always inflates item_brand_card into a
 * BrandViewHolder whose width is fixed when the adapter is constructed. bind copies a BrandItem's
 * name, minimum price, style and material into text views and loads its thumbnail. Holder fields
 * are filled by BrandsAdapter$BrandViewHolder_ViewBinding, which looks each view up by id and
 * casts it. items comes from BaseRecyclerAdapter, and a null list counts as zero rows.
 */
package com.app.pepperfry.selection_pages.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.app.pepperfry.R
import com.app.pepperfry.common.base.adapter.BaseRecyclerAdapter
import com.app.pepperfry.common.util.ExternalLinkHelper
import com.app.pepperfry.home.main.legacy.util.BindingViewHolder
import com.app.pepperfry.selection_pages.model.BrandItem
import kotlin.jvm.internal.y

class BrandsAdapter(context: Context) : BaseRecyclerAdapter() {

    /**
     * Computed once from the constructor's context, so it keeps the screen width measured at
     * construction until it is reassigned.
     */
    var itemWidth: Int = 0

    abstract class HeaderViewHolder protected constructor() : BindingViewHolder<String>(null)

    /**
     * The view fields start as null and are set by the binding class; bind dereferences them with
     * !!, so binding must have run first.
     */
    class BrandViewHolder(view: View?) : BindingViewHolder<BrandItem?>(view) {
        @BindView(R.id.ivBrandThumbnail)
        var ivBrandThumbnail: ImageView? = null

        @BindView(R.id.tvBrandName)
        var tvBrandName: TextView? = null

        @BindView(R.id.tvRightOverlayText)
        var tvMinPrice: TextView? = null

        @BindView(R.id.tvMaterialValue)
        var tvMaterialValue: TextView? = null

        @BindView(R.id.tvTraitsStyle)
        var tvTraitsStyle: TextView? = null

        override fun bind(data: BrandItem?) {
            // A null item throws a NullPointerException here.
            val item: BrandItem = data!!
            tvBrandName!!.text = item.getName()
            tvMinPrice!!.text = item.getMinPrice()
            tvTraitsStyle!!.text = item.getTraitsStyle()
            tvMaterialValue!!.text = item.getMaterialValue()
            // The scale type is set on every bind because holders are recycled.
            ivBrandThumbnail!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
            if (!item.getThumbnailUrl().isEmpty()) {
                ExternalLinkHelper.loadImage(
                    ivBrandThumbnail,
                    item.getThumbnailUrl(),
                    itemView.context.resources.displayMetrics.widthPixels // screen width (kotlin.jvm.internal.y cannot take an Android type under Robolectric)
                )
            } else {
                // Clearing the bitmap stops a recycled holder from showing the previous brand's
                // image.
                ivBrandThumbnail!!.setImageBitmap(null as Bitmap?)
            }
        }
    }

    /**
     * For example, a 1080 px wide screen with a 16 px card_padding gives 1080 - 32 = 1048 px.
     */
    init {
        // The width is the screen width, minus two card_padding dimensions.
        itemWidth = (context.resources.displayMetrics.widthPixels
                - context.resources.getDimensionPixelSize(R.dimen.card_padding) * 2)
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: BindingViewHolder<BrandItem?> = holder as BindingViewHolder<BrandItem?>
        viewHolder.bind(items!![position] as BrandItem?)
    }

    @Override
    override fun onCreateViewHolder(group: ViewGroup, viewtype: Int): RecyclerView.ViewHolder {
        // Inflating with a null root drops the layout's own root params, which is why params are
        // set explicitly below.
        val view = LayoutInflater.from(group.context).inflate(R.layout.item_brand_card, null)
        val brandViewHolder: BrandViewHolder = BrandViewHolder(view)
        // -2 is WRAP_CONTENT, so the card's height follows its content while its width stays fixed
        // at itemWidth.
        view.layoutParams = RecyclerView.LayoutParams(itemWidth, -2)
        return brandViewHolder
    }

    @Override
    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    @Override
    override fun getItemViewType(position: Int): Int {
        // Position 0 reports type 18, which keeps its holder in a separate slot of RecyclerView's
        // view pool. onCreateViewHolder does not read the type, so position 0 still gets a brand
        // card.
        return if (position == 0) 18 else super.getItemViewType(position)
    }
}

class `BrandsAdapter$HeaderViewHolder_ViewBinding` : Unbinder {
    constructor(target: BrandsAdapter.HeaderViewHolder, source: View) {
        val tvSelection = Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.tvSelection,
                "field 'tvSelection' and method 'onSelect'"
            ), R.id.tvSelection,
            "field 'tvSelection'", TextView::class.java
        )
        // Always fails: the holder declares no field for this view.
        throw NullPointerException()
    }

    override fun unbind() {
    }
}

/**
 * findRequiredView throws IllegalStateException naming the field when an id is missing from the
 * layout, and castView throws the same on a type mismatch.
 */
class `BrandsAdapter$BrandViewHolder_ViewBinding` : Unbinder {
    constructor(target: BrandsAdapter.BrandViewHolder, source: View) {
        target.tvBrandName = Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.tvBrandName,
                "field 'tvBrandName'"
            ), R.id.tvBrandName,
            "field 'tvBrandName'", TextView::class.java
        )
        target.tvTraitsStyle = Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.tvTraitsStyle,
                "field 'tvTraitsStyle'"
            ), R.id.tvTraitsStyle,
            "field 'tvTraitsStyle'", TextView::class.java
        )
        target.tvMaterialValue = Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.tvMaterialValue,
                "field 'tvMaterialValue'"
            ), R.id.tvMaterialValue,
            "field 'tvMaterialValue'", TextView::class.java
        )
        // tvMinPrice is bound to the tvRightOverlayText id, not to an id of its own name.
        target.tvMinPrice = Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.tvRightOverlayText,
                "field 'tvMinPrice'"
            ),
            R.id.tvRightOverlayText, "field 'tvMinPrice'",
            TextView::class.java
        )
        target.ivBrandThumbnail = Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.ivBrandThumbnail,
                "field 'ivBrandThumbnail'"
            ), R.id.ivBrandThumbnail,
            "field 'ivBrandThumbnail'", ImageView::class.java
        )
    }

    /**
     * Does nothing, so the holder keeps its view references after unbind.
     */
    override fun unbind() {
    }
}
