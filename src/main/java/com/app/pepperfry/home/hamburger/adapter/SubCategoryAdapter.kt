/*
 * Feeds HamburgerItem categories to the shared ExpandableAdapter, which asks this class for group
 * and child holders and then binds them. Group rows are ArrowViewHolders and nested rows are
 * CategoryItemViewHolders, inflated from the drawer's group and child layouts. Each bind stores
 * the item on its holder and writes its title into tvHamburgerTitle.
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
import com.app.pepperfry.home.hamburger.model.HamburgerItem
import com.app.pepperfry.home.hamburger.viewholder.ArrowViewHolder
import com.app.pepperfry.home.hamburger.viewholder.CategoryItemViewHolder

/**
 * A category's sub-categories: each is an arrow row whose own sub-categories open under it; a tap
 * on a row reaches selectListener, a tap on a nested row clickListener.
 */
class SubCategoryAdapter(
    items: ArrayList<HamburgerItem>,
    private val selectListener: ArrowViewHolder.ItemSelectListener<HamburgerItem>,
    private val clickListener: CategoryItemViewHolder.ClickListener<HamburgerItem>
) : ExpandableAdapter(items) {

    /**
     * Each group holder is built with selectListener; inflating with attachToRoot false leaves
     * adding the row to the list's layout manager.
     */
    override fun createGroupViewHolder(parent: ViewGroup): ExpandableGroupViewHolder =
        ArrowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hamburger_group, parent, false), selectListener)

    override fun createChildViewHolder(childViewGroup: ViewGroup): ExpandableChildViewHolder =
        CategoryItemViewHolder(
            LayoutInflater.from(childViewGroup.context).inflate(R.layout.item_hamburger_child, childViewGroup, false),
            clickListener
        )

    override fun onBindGroupViewHolder(holder: ExpandableGroupViewHolder, item: ParentListItem) {
        // The cast assumes every group is a HamburgerItem, as the constructor takes; any other
        // ParentListItem would throw ClassCastException here.
        val category = item as HamburgerItem
        (holder as ArrowViewHolder).item = category
        // getTitle falls back to name when title is null, so rows parsed from either key still
        // show text.
        holder.itemView.findViewById<TextView>(R.id.tvHamburgerTitle).text = category.title
    }

    /**
     * Empty; group rows get their item and title in onBindGroupViewHolder.
     */
    override fun bindGroupViewHolder(groupViewHolder: ExpandableGroupViewHolder?, group: ExpandableChild?) {}

    override fun bindChildViewHolder(childViewHolder: ExpandableChildViewHolder?, child: Any) {
        // The child arrives as Any and is cast to HamburgerItem, which matches
        // HamburgerItem.getChildItemList returning its own sub-category list.
        val category = child as HamburgerItem
        (childViewHolder as CategoryItemViewHolder).item = category
        childViewHolder.itemView.findViewById<TextView>(R.id.tvHamburgerTitle).text = category.title
    }
}
