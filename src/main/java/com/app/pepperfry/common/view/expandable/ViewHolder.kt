package com.app.pepperfry.common.view.expandable

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holders of the two-level expandable list.
 */
object ViewHolder {

    /**
     * A group row. A click on the row toggles it; the adapter then shows or hides its children.
     */
    open class ExpandableGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        var expanded: Boolean = false

        var isExpanded: Boolean
            get() = expanded
            @JvmName("setExpandedState") set(value) {
                expanded = value
            }

        internal var onToggle: ((ExpandableGroupViewHolder) -> Unit)? = null

        /** Stores the state and applies its look; called on bind and on every toggle. */
        open fun setExpanded(expanded: Boolean) {
            this.expanded = expanded
        }

        /** Called after a toggle with the state before it (true: the row was open and now closes). */
        open fun onExpandToggled(expanded: Boolean) = bindExpansion(expanded)

        open fun bindExpansion(expanded: Boolean) = setToggleState(expanded)

        open fun setToggleState(isExpanded: Boolean) {}

        /** Opens or closes the row as a tap on it does (nothing before the adapter binds it). */
        fun toggle() {
            onToggle?.invoke(this)
        }

        internal fun attach(toggle: (ExpandableGroupViewHolder) -> Unit) {
            onToggle = toggle
            itemView.setOnClickListener { onToggle?.invoke(this) }
        }
    }

    /** A child row shown under an expanded group. */
    open class ExpandableChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
