/*
 * Feeds HamburgerItemModel entries to the shared ExpandableAdapter, which asks this class for
 * holders and then binds them. Group rows are DropDownViewHolders that take selectListener, and
 * sub-item rows are SubCategoryViewHolders that take clickListener. They share the group and child
 * layouts used by SubCategoryAdapter. Each bind stores the entry on its holder and writes its
 * title into tvHamburgerTitle.
 */
package com.app.pepperfry.home.hamburger.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.app.pepperfry.R
import com.app.pepperfry.common.view.expandable.Adapter.ExpandableAdapter
import com.app.pepperfry.common.view.expandable.Model.ExpandableChild
import com.app.pepperfry.common.view.expandable.Model.ParentListItem
import com.app.pepperfry.common.view.expandable.ViewHolder.ExpandableChildViewHolder
import com.app.pepperfry.common.view.expandable.ViewHolder.ExpandableGroupViewHolder
import com.app.pepperfry.home.hamburger.model.HamburgerItemModel
import com.app.pepperfry.home.hamburger.viewholder.DropDownViewHolder
import com.app.pepperfry.home.hamburger.viewholder.SubCategoryViewHolder

/**
 * A drawer section's entries: each entry is a drop-down row whose sub-items open under it; a tap
 * on a row reaches selectListener, a tap on a sub-item clickListener.
 */
class SubSectionAdapter(
    items: ArrayList<HamburgerItemModel>,
    private val selectListener: DropDownViewHolder.ItemSelectListener<HamburgerItemModel>,
    private val clickListener: SubCategoryViewHolder.ClickListener<HamburgerItemModel>
) : ExpandableAdapter(items) {

    /**
     * Inflated with attachToRoot false, so the list attaches the row itself.
     */
    override fun createGroupViewHolder(parent: ViewGroup): ExpandableGroupViewHolder =
        DropDownViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hamburger_group, parent, false), selectListener)

    override fun createChildViewHolder(childViewGroup: ViewGroup): ExpandableChildViewHolder =
        SubCategoryViewHolder(
            LayoutInflater.from(childViewGroup.context).inflate(R.layout.item_hamburger_child, childViewGroup, false),
            clickListener
        )

    override fun onBindGroupViewHolder(holder: ExpandableGroupViewHolder, item: ParentListItem) {
        // The cast holds only while every group passed in is a HamburgerItemModel; any other
        // ParentListItem throws ClassCastException.
        val entry = item as HamburgerItemModel
        (holder as DropDownViewHolder).item = entry
        // getTitle has no fallback, so an entry without a title leaves the row blank.
        holder.itemView.findViewById<TextView>(R.id.tvHamburgerTitle).text = entry.title
    }

    /**
     * Empty; the group's item and title are set in onBindGroupViewHolder.
     */
    override fun bindGroupViewHolder(groupViewHolder: ExpandableGroupViewHolder?, group: ExpandableChild?) {}

    override fun bindChildViewHolder(childViewHolder: ExpandableChildViewHolder?, child: Any) {
        // Sub-items come from HamburgerItemModel.getChildItemList, the children list or the list
        // set through setSubItems, so each one is cast back to HamburgerItemModel.
        val entry = child as HamburgerItemModel
        (childViewHolder as SubCategoryViewHolder).item = entry
        childViewHolder.itemView.findViewById<TextView>(R.id.tvHamburgerTitle).text = entry.title
    }
}
