/*
 * Shows a searchable list of banks. Each row is a tappable name that reports its PaymentSubOption
 * through onBankClick and shows an error background when flagged. The full list stays in items
 * while the adapter displays a filtered copy. Data must therefore come in through submitItems, not
 * submitList alone, for the filter to see it.
 */
package com.app.pepperfry.checkoutNew.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.checkoutNew.model.PaymentSubOption
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.inflateView
import java.util.ArrayList

class BankListAdapter(
    @JvmField val onBankClick: (PaymentSubOption) -> Unit
) : ListAdapter<PaymentSubOption, BankListAdapter.BankViewHolder>(PaymentOptionAdapter.DIFF_CALLBACK), Filterable {

    /**
     * This is the unfiltered source for the filter, and submitList alone does not update it.
     */
    var items: List<PaymentSubOption> = ArrayList()

    fun submitItems(items: List<PaymentSubOption>) {
        this.items = items
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        return BankViewHolder(parent.inflateView(R.layout.item_all_bank, false))
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.itemView.apply {
            val item = getItem(position)
            findViewById<PfTextView>(ViewIds.tvBankName).text = item.displayName
            findViewById<PfTextView>(ViewIds.tvBankName).setOnClickListener { onBankClick(item) }
            // The background is set on every bind, so a recycled row drops an earlier error
            // colour.
            findViewById<PfTextView>(ViewIds.tvBankName).setBackgroundResource(if (item.hasError) R.color.payment_error_bg else R.color.transparent)
        }
    }

    override fun getFilter(): Filter {
        return BankFilter()
    }

    inner class BankFilter : Filter() {
        override fun performFiltering(p0: CharSequence?) = FilterResults().also {
            it.values = ArrayList<PaymentSubOption>()
                .apply {
                    if (p0.isNullOrEmpty()) {
                        addAll(items)
                    } else with(items) {
                        // Case-insensitive substring match: typing "bank" keeps "First Bank". A
                        // null display name never matches.
                        filterTo(this@apply, { item -> item.displayName?.contains(p0, true) == true })
                    }
                }
        }



        /**
         * Replaces the shown list without touching items, so clearing the query brings every bank
         * back.
         */
        override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
            submitList(p1?.values as ArrayList<PaymentSubOption>)
        }
    }

    class BankViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
