/*
 * Shows UPI handle suggestions as a tappable list that passes the chosen handle to onHandleClick,
 * and filters them as the user types. The filter reads the full list from items. This adapter has
 * no method that sets items together with submitList, so callers must keep both in step.
 */
package com.app.pepperfry.checkoutNew.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.ViewIds
import com.app.pepperfry.R
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.inflateView
import java.util.ArrayList

class UpiHandleAdapter(
    @JvmField val onHandleClick: (String) -> Unit
) : ListAdapter<String, UpiHandleAdapter.UpiHandleViewHolder>(UpiHandleAdapter.UpiHandleDiffCallback()), Filterable {

    /**
     * This is the filter's source. While it is empty, every query shows nothing, even a blank one.
     */
    var items: List<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpiHandleViewHolder {
        return UpiHandleViewHolder(parent.inflateView(R.layout.item_upi_handle, false))
    }

    override fun onBindViewHolder(holder: UpiHandleViewHolder, position: Int) {
        holder.itemView.apply {
            val item = getItem(position)
            findViewById<PfTextView>(ViewIds.tvUpiHandle).text = item
            findViewById<PfTextView>(ViewIds.tvUpiHandle).setOnClickListener { onHandleClick(item) }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(p0: CharSequence?) = FilterResults().also {
                it.values = ArrayList<String>()
                    .apply {
                        if (p0.isNullOrEmpty()) {
                            addAll(this@UpiHandleAdapter.items)
                        } else with(this@UpiHandleAdapter.items) {
                            // Case-insensitive prefix match, unlike the substring match of the
                            // bank list: "Ab" keeps "abc" but drops "cab".
                            filterTo(this@apply, { item -> item.startsWith(p0, true) })
                        }
                    }
            }

            /**
             * Replaces the shown list while items stays whole, so an emptied query brings every
             * handle back.
             */
            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
                submitList(p1?.values as ArrayList<String>)
            }
        }
    }

    class UpiHandleViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Handles are plain strings, so identity and content use the same comparison, and duplicate
     * handles look identical to DiffUtil.
     */
    class UpiHandleDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }


}
