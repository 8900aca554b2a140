/*
 * Shows payment sub-options as radio-button rows, using DiffUtil list updates and title filtering.
 * updateItems keeps the full list in items, records selectedIndex from the first flagged option
 * and submits the list. On each bind the adapter rewrites the model's selected flag from
 * selectedIndex, then sets the label, logo, radio state and click listener. The filter searches
 * items and submits only the matches, so items stays the unfiltered source.
 */
package com.app.pepperfry.checkoutNew.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.contract.ResultCallback
import com.app.pepperfry.checkoutNew.PaymentMode
import com.app.pepperfry.checkoutNew.model.PaymentSubOption
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.dpToPx
import com.app.pepperfry.kbase.extensions.getStringRes
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import java.util.Locale

class PaymentOptionAdapter(
    @JvmField val listener: ResultCallback<PaymentSubOption>,
    private val itemPadding: Int = dpToPx(8)
) : ListAdapter<PaymentSubOption, PaymentOptionAdapter.PaymentOptionViewHolder>(DIFF_CALLBACK), Filterable {

    private val useBoldSelection: Boolean = false
    /**
     * This is the full, unfiltered list, and the filter always searches it rather than the rows
     * currently shown.
     */
    var items: List<PaymentSubOption> = ArrayList()
    /**
     * The value is -1 when nothing is selected. It is compared with adapter positions during
     * binding.
     */
    @JvmField var selectedIndex = -1

    fun updateItems(newItems: List<PaymentSubOption>) {
        this.items = newItems
        // indexOfFirst gives -1 when no option is flagged, and only the first flagged one counts.
        // For example, flags [false, true, true] give 1.
        selectedIndex = items.indexOfFirst { it.selected }
        submitList(newItems)
    }

    companion object {
        @JvmField val DIFF_CALLBACK: DiffUtil.ItemCallback<PaymentSubOption> = object : DiffUtil.ItemCallback<PaymentSubOption>() {
            // Identity rests on the title alone, so two options that share a title are treated as
            // the same item.
            override fun areItemsTheSame(
                oldPs: PaymentSubOption,
                newPs: PaymentSubOption
            ): Boolean = oldPs.title == newPs.title

            // The comparison relies on PaymentSubOption's own equals to decide whether a row needs
            // rebinding.
            override fun areContentsTheSame(
                oldPs: PaymentSubOption,
                newPs: PaymentSubOption
            ): Boolean = oldPs == newPs
        }
    }

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = getItem(position)
        // The model's flag is overwritten from selectedIndex on every bind, so the flag follows
        // the position-based selection.
        item.selected = position == selectedIndex

        // The check is case-sensitive, so only the exact title UPI goes through the wallet label
        // check.
        if (item.title.equals("UPI", ignoreCase = false)) {
            val firstChild = item.children?.firstOrNull()
            // The first child's code is uppercased in the root locale and looked up in
            // PaymentMode. An unknown code makes valueOf throw, which becomes null, so the row
            // shows its title. For example, code paytm maps to PAYTM.
            val paymentMode = firstChild?.code?.let {
                try {
                    PaymentMode.valueOf(it.uppercase(Locale.ROOT))
                } catch (e: Exception) {
                    null
                }
            }
            if (paymentMode == PaymentMode.PAYTM) {
                itemView.findViewById<PfTextView>(ViewIds.tvBankName).text =
                    itemView.context.getStringRes(R.string.enter_upi_id_paytm)
            } else {
                itemView.findViewById<PfTextView>(ViewIds.tvBankName).text = item.title
            }
        } else {
            itemView.findViewById<PfTextView>(ViewIds.tvBankName).text = item.title
        }

        if (useBoldSelection) {
            if (item.selected)
                itemView.findViewById<PfTextView>(ViewIds.tvBankName).setCustomTypeface(9)
            else
                itemView.findViewById<PfTextView>(ViewIds.tvBankName).setCustomTypeface(10)
        } else {
            itemView.findViewById<PfTextView>(ViewIds.tvBankName).setCustomTypeface(10)
        }

        // The logo view is hidden when logoUrl is empty, but loadImage is still called with that
        // URL.
        itemView.findViewById<ImageView>(ViewIds.ivBankLogo).setVisibleOrGone(item.logoUrl.isNotEmptyString())
        itemView.findViewById<ImageView>(ViewIds.ivBankLogo).loadImage(url = item.logoUrl, manageDownload = false)

        itemView.findViewById<RadioButton>(ViewIds.radioBtn).isChecked = item.selected
        // A new listener is attached on every bind, carrying the position and item from that bind.
        itemView.setOnClickListener(SelectedItemClickListener(this, holder, position, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        val itemView = parent.inflateView(R.layout.item_payment_radio_button, false)
        // Horizontal padding is fixed at 8dp, while vertical padding comes from itemPadding, which
        // defaults to 8dp.
        itemView.setPadding(
            dpToPx(8), itemPadding,
            dpToPx(8), itemPadding
        )
        return PaymentOptionViewHolder(itemView)
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraints: CharSequence?): FilterResults {
            val filteredList = ArrayList<PaymentSubOption>()
            // A null or empty query brings back the whole list.
            if (constraints.isNullOrEmpty()) {
                filteredList.addAll(items)
            } else {
                // The match is a case-insensitive substring test on the title, so options with a
                // null title never match.
                filteredList.addAll(items.filter { it.title?.contains(constraints, true) == true })
            }
            return FilterResults().apply { values = filteredList }
        }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?
        ) {
            // Only the filtered copy is submitted and items is left unchanged, so clearing the
            // query shows every option again.
            submitList(results?.values as ArrayList<PaymentSubOption>)
        }
    }

    class PaymentOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
