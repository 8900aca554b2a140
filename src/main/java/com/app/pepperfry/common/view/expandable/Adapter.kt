/*
 * Keeps a flat list of visible rows (groups, plus the children of expanded groups) and shows it in
 * a RecyclerView as a two-level list. The init block expands groups whose isInitiallyExpanded is
 * true. Later, a click reported by a group holder calls toggle, which inserts or removes that
 * group's child rows right after it, notifies the exact range and tells the optional helper.
 * Subclasses build holders through createGroupViewHolder and createChildViewHolder, which they
 * have to override because the defaults return null. They bind through the onBind and bind hooks.
 */
package com.app.pepperfry.common.view.expandable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.common.view.expandable.Model.ExpandableChild
import com.app.pepperfry.common.view.expandable.Model.ParentListItem
import com.app.pepperfry.common.view.expandable.ViewHolder.ExpandableChildViewHolder
import com.app.pepperfry.common.view.expandable.ViewHolder.ExpandableGroupViewHolder

/**
 * Adapter of a two-level list: the given items are groups; a group that is a [ParentListItem]
 * shows its [ParentListItem.getChildItemList] rows under it while expanded.
 */
object Adapter {

    /** One visible row: a group or a child of an expanded group. */
    class Item(@JvmField val data: Any?, @JvmField val isGroup: Boolean) {
        /**
         * Whether the group's children currently sit in rows right after it. It is not used for
         * child rows.
         */
        @JvmField
        var expanded = false

        interface ExpandListener {
            fun onExpand()
            fun onCollapse()
        }
    }

    abstract class ExpandableAdapter(groups: List<*>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /** Told of every expand and collapse. */
        var helper: Item.ExpandListener? = null

        /**
         * Invariant: an expanded group is followed directly by exactly its childItemList entries,
         * in order. toggle relies on this to know which rows to remove.
         */
        private val rows = ArrayList<Item>()

        init {
            for (group in groups) {
                val row = Item(group, true)
                rows.add(row)
                // A group that is not a ParentListItem has no children and never starts expanded.
                if (group is ParentListItem && group.isInitiallyExpanded) {
                    row.expanded = true
                    childrenOf(group).mapTo(rows) { Item(it, false) }
                }
            }
        }

        /**
         * Anything that is not a ParentListItem, or has a null child list, counts as having no
         * children, so toggling it only flips the flag.
         */
        private fun childrenOf(group: Any?): List<*> =
            (group as? ParentListItem)?.childItemList ?: emptyList<Any>()

        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = if (rows[position].isGroup) TYPE_GROUP else TYPE_CHILD

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == TYPE_GROUP) onCreateGroupViewHolder(parent) else onCreateChildViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val data = row.data
            if (holder is ExpandableGroupViewHolder) {
                // The handler is attached on every bind because a recycled holder may now show
                // another group. toggle reads the holder's current position rather than this one.
                holder.attach { toggle(it) }
                holder.setExpanded(row.expanded)
                // A group that is not a ParentListItem goes straight to bindGroupViewHolder, cast
                // to ExpandableChild or null.
                if (data is ParentListItem) onBindGroupViewHolder(holder, data)
                else bindGroupViewHolder(holder, data as? ExpandableChild)
            } else {
                // Child data must not be null.
                onBindChildViewHolder(holder as ExpandableChildViewHolder, data!!)
            }
        }

        private fun toggle(holder: ExpandableGroupViewHolder) {
            val position = holder.bindingAdapterPosition
            // NO_POSITION means the holder is not bound to a row just now, so the click is
            // ignored.
            if (position == RecyclerView.NO_POSITION) return
            val row = rows[position]
            val wasExpanded = row.expanded
            val children = childrenOf(row.data)
            row.expanded = !wasExpanded
            holder.setExpanded(row.expanded)
            // onExpandToggled receives the state from before the change.
            holder.onExpandToggled(wasExpanded)
            if (wasExpanded) {
                // Removes as many rows as the group has children now, so a child list has to keep
                // its size while its group is expanded. For example, collapsing a group at 2 with
                // 3 children removes rows 3 to 5.
                repeat(children.size) { rows.removeAt(position + 1) }
                notifyItemRangeRemoved(position + 1, children.size)
                helper?.onCollapse()
            } else {
                // Inserted right after the group: a group at 2 with 3 children fills positions 3,
                // 4 and 5 and shifts later rows down by 3.
                rows.addAll(position + 1, children.map { Item(it, false) })
                notifyItemRangeInserted(position + 1, children.size)
                helper?.onExpand()
            }
        }

        open fun onCreateGroupViewHolder(group: ViewGroup?): ExpandableGroupViewHolder =
            createGroupViewHolder(group!!)!!

        open fun onCreateChildViewHolder(group: ViewGroup?): ExpandableChildViewHolder =
            createChildViewHolder(group!!)!!

        open fun createGroupViewHolder(parent: ViewGroup): ExpandableGroupViewHolder? = null

        open fun createChildViewHolder(childViewGroup: ViewGroup): ExpandableChildViewHolder? = null

        /**
         * Each onBind hook falls through to a bind hook that does nothing, so a subclass can
         * override either level.
         */
        open fun onBindGroupViewHolder(holder: ExpandableGroupViewHolder, item: ParentListItem) =
            bindGroupViewHolder(holder, item as? ExpandableChild)

        open fun onBindChildViewHolder(holder: ExpandableChildViewHolder, item: Any) =
            bindChildViewHolder(holder, item)

        open fun bindGroupViewHolder(groupViewHolder: ExpandableGroupViewHolder?, group: ExpandableChild?) {}

        open fun bindChildViewHolder(childViewHolder: ExpandableChildViewHolder?, child: Any) {}

        companion object {
            const val TYPE_GROUP = 0
            const val TYPE_CHILD = 1
        }
    }
}
