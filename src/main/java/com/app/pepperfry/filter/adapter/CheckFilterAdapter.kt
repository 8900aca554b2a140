/*
 * Shows one filter group's options as checkbox rows and lets the user narrow them by a typed
 * prefix. The adapter keeps the full option list in items, while the rows on screen are whatever
 * list was last submitted. CheckItemFilter reads items, keeps the names that start with the typed
 * text, and submits that subset back. Tapping a row flips the option's checked flag on the model
 * itself, reports the option and its group to the interaction, and rebinds that row.
 */
package com.app.pepperfry.filter.adapter

import android.graphics.Color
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
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.show
import com.google.android.material.imageview.ShapeableImageView
import java.util.regex.Pattern

class CheckFilterAdapter(@JvmField val mainModel: FilterItem, @JvmField val interaction: FilterAdapter.FilterInteraction) : ListAdapter<FilterModel, CheckFilterAdapter.CheckViewHolder>(CheckDiffCallback()), Filterable {
    /**
     * Unfiltered source for the filter. Nothing in the adapter watches it, so writing here alone
     * leaves the shown rows unchanged until a filter run or submitList.
     */
    @JvmField var items: MutableList<FilterModel> = mutableListOf()

    /** Public, so the row click listeners can read the tapped option. */
    public override fun getItem(position: Int): FilterModel = super.getItem(position)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        return CheckViewHolder(parent.inflateView(R.layout.item_filter_options))
    }

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        holder.itemView.apply {
            val item = getItem(position)

            findViewById<PfTextView>(ViewIds.tvFilterCategoryOption)?.text = item.name

            // The checked and disabled flags are ints where only 1 counts as set. Any other value
            // draws the unchecked icon or the primary text color.
            if (item.checked == 1)
                findViewById<ImageView>(ViewIds.ivCheck)?.setImageResource(R.drawable.ic_checked_rd)
            else
                findViewById<ImageView>(ViewIds.ivCheck)?.setImageResource(R.drawable.ic_unchecked_rd)

            findViewById<PfTextView>(ViewIds.tvCount).text = "(" + item.count + ")"

            if (item.disabled == 1)
                findViewById<PfTextView>(ViewIds.tvFilterCategoryOption).setTextColorRes(R.color.gray_1)
            else
                findViewById<PfTextView>(ViewIds.tvFilterCategoryOption).setTextColorRes(R.color.text_primary)

            // The color swatch is shown only for valid #RGB or #RRGGBB codes
            val colorCode = item.colorCode
            val hexPattern = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$"
            val compiledPattern = Pattern.compile(hexPattern)
            if (colorCode != null && compiledPattern.matcher(colorCode).matches()) {
                // Color.parseColor gets the six-digit form. A three-digit code is widened by
                // doubling each digit after the #, so #abc becomes #aabbcc. Six-digit codes pass
                // through unchanged.
                val fullCode = if (colorCode.length == 4) "#" + colorCode.drop(1).map { "$it$it" }.joinToString("") else colorCode
                findViewById<ShapeableImageView>(ViewIds.ivDetails).setColorFilter(Color.parseColor(fullCode))
                findViewById<ShapeableImageView>(ViewIds.ivDetails).show()
            } else {
                findViewById<ShapeableImageView>(ViewIds.ivDetails).hide()
            }

            // The listener captures this bind's item, so a tap toggles the model bound here. The
            // next bind of this view replaces the listener.
            setOnClickListener {
                if (item !== null) {
                    if (item.checked == 1) {
                        item.checked = 0
                    } else {
                        item.checked = 1
                    }
                    interaction?.let {
                        interaction.onChange(item,mainModel)
                    }

                    // Only this row is rebound, which redraws its icon from the flag just flipped.
                    // The list itself is not resubmitted.
                    this@CheckFilterAdapter.notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }


    override fun getFilter(): Filter {
        return CheckItemFilter(this)
    }

    inner class CheckViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    class CheckItemFilter(private val adapterNew: CheckFilterAdapter) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = ArrayList<FilterModel>()
            // Null or empty text restores every option. Otherwise the match is a case-insensitive
            // prefix test, so "ch" keeps Chair but not Armchair. Options with a null name never
            // match.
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

        /**
         * Runs on the main thread after performFiltering has built the list in the background.
         * submitList then diffs that list against the rows shown.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapterNew.submitList(results?.values as ArrayList<FilterModel>)
        }
    }

    class CheckDiffCallback : DiffUtil.ItemCallback<FilterModel>() {
        override fun areItemsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean {
            // Rows are matched by name, so two options sharing a name count as the same row when
            // diffing.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean {
            // Relies on FilterModel equality to decide whether a kept row must be redrawn.
            return oldItem == newItem
        }
    }
}
