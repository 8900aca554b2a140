/*
 * Shows one filter group's options as single-choice radio rows that can be narrowed by a typed
 * prefix. Which row is checked is kept only as selectedPosition, an index into the shown list,
 * with -1 meaning none. Each bind writes the option's checked flag from that index. A tap moves
 * the index, rebinds the old and new rows, and reports the option with its group to the
 * interaction. RadioItemFilter builds its subset from items and moves selectedPosition to the
 * selected option's index in the new list before submitting it.
 */
package com.app.pepperfry.filter.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.clip.models.FilterItem
import com.app.pepperfry.clip.models.FilterModel
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.inflateView

class RadioFilterAdapter(@JvmField val mainModel: FilterItem, @JvmField val interaction: FilterAdapter.FilterInteraction) : ListAdapter<FilterModel, RadioFilterAdapter.RadioViewHolder>(RadioDiffCallback()), Filterable {
    @JvmField var items: MutableList<FilterModel> = mutableListOf()

    /** Public, so the row click listeners can read the tapped option. */
    public override fun getItem(position: Int): FilterModel = super.getItem(position)
    @JvmField var selectedPosition = -1

    /** The option last seen at selectedPosition, so the selection can follow it across filtering. */
    private var selectedItem: FilterModel? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder {
        return RadioViewHolder(parent.inflateView(R.layout.item_filter_radio))
    }

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        holder.itemView.apply {
            var item = getItem(position)
            // Any checked value the option arrived with is overwritten here. What counts is
            // whether this row is selectedPosition.
            item.checked = if (position == selectedPosition) 1 else 0

            // Options are labelled by their position: 10 %, 20 %, ...
            findViewById<PfTextView>(ViewIds.tvFilterCategoryOption)?.text = "${position+1}0 % and Above"


            if (item.checked == 1)
                findViewById<ImageView>(ViewIds.ivCheck)?.setImageResource(R.drawable.ic_radio_checked_rd)
            else
                findViewById<ImageView>(ViewIds.ivCheck)?.setImageResource(R.drawable.ic_radio_unchecked)

            // Rows here show itemCount, whereas the checkbox rows show count.
            findViewById<PfTextView>(ViewIds.tvCount).text = "(" + item.itemCount + ")"
            setOnClickListener {
                // The position is read from the holder at tap time, not from the bind, so it still
                // matches the row if rows moved after binding.
                val clickedItem = getItem(holder.adapterPosition)
                if (clickedItem !== null) {
                    val previousPosition = selectedPosition
                    selectedPosition = holder.adapterPosition
                    // The previous row is rebound only after selectedPosition has moved, so it
                    // redraws with the unchecked icon.
                    this@RadioFilterAdapter.notifyItemChanged(previousPosition)
                    interaction?.let {
                        interaction.onChange(clickedItem,mainModel)
                    }

                    // The clicked row and the one checked before are rebound; their marks come from selectedPosition.
                    this@RadioFilterAdapter.notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }


    override fun getFilter(): Filter {
        return RadioItemFilter(this)
    }

    inner class RadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    class RadioItemFilter(private val adapterNew: RadioFilterAdapter) : Filter() {
        /**
         * Same case-insensitive prefix match over items as the checkbox filter. Null or empty text
         * keeps every option.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = ArrayList<FilterModel>()
            if (!constraint.isNullOrEmpty()) {
                for (item in adapterNew.items) {
                    if (item.name?.startsWith(constraint, true) == true) {
                        filteredList.add(item)
                    }
                }
            } else {
                filteredList.addAll(adapterNew.items)
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val list = results?.values as ArrayList<FilterModel>
            // getOrNull finds nothing when no row is selected or the index is past the current
            // list. In that case the remembered selectedItem stays as it was.
            adapterNew.currentList.getOrNull(adapterNew.selectedPosition)?.let { adapterNew.selectedItem = it }
            // Example: with A, B, C shown and C selected at 2, typing "c" leaves [C] and
            // selectedPosition becomes 0. Typing "a" instead gives -1, but selectedItem still
            // holds C, so clearing the text finds it again at 2.
            adapterNew.selectedPosition = list.indexOf(adapterNew.selectedItem)
            // The index is updated before the list is swapped, so rows bound for the new list
            // already read the new selection.
            adapterNew.submitList(list)
        }
    }

    class RadioDiffCallback : DiffUtil.ItemCallback<FilterModel>() {
        override fun areItemsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean {
            // Options are matched by name when diffing, so equal names count as one row.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean {
            return oldItem == newItem
        }
    }
}
