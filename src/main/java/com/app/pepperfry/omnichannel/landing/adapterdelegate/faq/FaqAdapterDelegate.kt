/*
 * Renders a landing item whose layout is "FAQ" as a card with a heading and a nested RecyclerView.
 * Each bind builds a fresh FaqExpandableAdapter over the item's sectionList and attaches it to
 * that nested list, so the card always shows the sections of the item currently bound.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.faq

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.expandable.Model.ParentListItem
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.department.adapter.DepartmentHeaderViewHolder
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter.HomeInteractions
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel
import com.app.pepperfry.omnichannel.landing.models.OcFaqQuestionModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class FaqAdapterDelegate(private val interaction: HomeInteractions) :
    AbsListItemAdapterDelegate<OCLandingItemModel, OCLandingItemModel, FaqAdapterDelegate.FaqViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FaqViewHolder {
        return FaqViewHolder(parent.inflateView(R.layout.card_faq, false))
    }

    /**
     * The match is exact and case-sensitive, so only items whose layout is exactly "FAQ" reach
     * this delegate.
     */
    override fun isForViewType(item: OCLandingItemModel, items: MutableList<OCLandingItemModel>, position: Int): Boolean =
        "FAQ" == item.layout


    override fun onBindViewHolder(
        item: OCLandingItemModel,
        holder: FaqViewHolder,
        payloads: MutableList<Any>
    ) {

        item.also {
            // The unchecked cast accepts any list, but FaqExpandableAdapter later casts each group
            // to OcFaqMainModel, so sectionList must hold only those.
            val adapter = FaqExpandableAdapter(
                holder.itemView.context,
                it.sectionList as List<ParentListItem>
            )
            // The adapter is replaced on every bind, so a recycled card never keeps sections from
            // the item it showed before.
            holder.itemView.findViewById<RecyclerView>(ViewIds.rvFaq).adapter = adapter
            holder.itemView.findViewById<PfTextView>(ViewIds.tvHeading).text = it.header
        }


    }

    inner class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view),
        DepartmentHeaderViewHolder.ItemClickListener<OcFaqQuestionModel> {
        override fun onItemClick(item: Any?, position: Int) {

        }

    }
}
