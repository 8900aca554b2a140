/*
 * Binds a CategoryDataModel to the buying-guide row: the row shows only when the model has a
 * buying guide url, and a tap hands that url to ClipInteraction.onShareClicked.
 */
package com.app.pepperfry.clip.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.clip.models.CategoryDataModel
import com.app.pepperfry.clip.models.Identifiable
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.inflateView

/**
 * "Confused?" row of a category listing: links to the category's buying guide. A category
 * without a guide url shows no row content and ignores taps.
 */
class ConfusedDelegate(private val clipInteraction: ClipInteraction) :
    com.hannesdorfmann.adapterdelegates4.b<CategoryDataModel, Identifiable, ConfusedDelegate.ConfusedViewHolder>() {

    /**
     * Accepts every CategoryDataModel, so the check for a guide happens in f rather than here.
     */
    override fun d(item: Identifiable, items: List<Identifiable>): Boolean = item is CategoryDataModel

    override fun c(parent: ViewGroup) = ConfusedViewHolder(parent.inflateView(R.layout.item_clip_confused))

    override fun f(item: CategoryDataModel, holder: ConfusedViewHolder, payloads: List<Any>) {
        val url = item.buyingGuide?.url
        holder.itemView.visibility = if (url == null) View.GONE else View.VISIBLE
        // A null category name is formatted as an empty string, not as the text null.
        holder.tvTitle.text = holder.itemView.context.getString(R.string.clip_buying_guide, item.name ?: "")
        // The listener is replaced on each bind, so a recycled holder calls back with this row's
        // url and not an earlier one's.
        holder.itemView.setOnClickListener { if (url != null) clipInteraction.onShareClicked(url) }
    }

    class ConfusedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: PfTextView = view.findViewById(R.id.tvConfusedTitle)
    }
}
