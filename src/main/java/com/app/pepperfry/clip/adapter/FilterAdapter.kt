/*
 * Shows FilterOption chips through a ListAdapter; the selected flag lives on the option objects
 * themselves, and taps change it in place.
 */
package com.app.pepperfry.clip.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.clip.models.FilterOption
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.inflateView

/**
 * Option chips of a popular-filter row. A tap flips the option's selected flag (1/0), redraws the
 * chip and hands the option to onOptionClick.
 */
class FilterAdapter(private val onOptionClick: (FilterOption) -> Unit) :
    ListAdapter<FilterOption, FilterAdapter.FilterViewHolder>(OptionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterViewHolder(parent.inflateView(R.layout.item_popular_filter_option))

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val option = getItem(position)
        holder.tvOption.text = option.name
        // Only a selected value of exactly 1 draws the chip as selected.
        holder.tvOption.isSelected = option.selected == 1
        holder.itemView.setOnClickListener {
            // The option is fetched again by the holder's position at tap time, since the row may
            // have moved since this bind.
            val current = getItem(holder.bindingAdapterPosition)
            // Flips 1 to 0; 0 or any other value becomes 1, and isSelected is kept equal to it.
            current.selected = if (current.selected == 1) 0 else 1
            current.isSelected = current.selected
            // The option was changed inside the list the adapter already holds, so no diff would
            // notice; the row is redrawn here, before the callback runs.
            notifyItemChanged(holder.bindingAdapterPosition)
            onOptionClick(current)
        }
    }

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvOption: PfTextView = view.findViewById(R.id.tvFilterOption)
    }

    class OptionDiffCallback : DiffUtil.ItemCallback<FilterOption>() {
        override fun areItemsTheSame(oldItem: FilterOption, newItem: FilterOption) = oldItem.valueId == newItem.valueId
        override fun areContentsTheSame(oldItem: FilterOption, newItem: FilterOption) = oldItem == newItem
    }
}
