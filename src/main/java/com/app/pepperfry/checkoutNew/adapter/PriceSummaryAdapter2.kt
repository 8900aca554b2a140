/*
 * Renders the checkout price-summary rows, each a label and a rupee amount. The grand-total row
 * gets a larger uppercase label, a tax note and a separator, and discount or wallet rows are
 * coloured with a leading minus. Rows are diffed by tag, so tags should be unique within one list.
 * Each bind resets every style it may change, because RecyclerView reuses row views across tags.
 * The info icon shows only when a row has a note.
 */
package com.app.pepperfry.checkoutNew.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.models.cart_models.PriceSummary
import com.app.pepperfry.common.util.StringUtils
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.getStringRes
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setHtmlText
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.kbase.extensions.spToPx
import com.app.pepperfry.util.PfStore
import java.util.Locale

class PriceSummaryAdapter2(@JvmField val listener: PriceSummaryListener? = null) : ListAdapter<PriceSummary, PriceSummaryAdapter2.PriceSummaryViewHolder>(diffCallback) {

    companion object{
        val diffCallback = object : DiffUtil.ItemCallback<PriceSummary>() {
            override fun areItemsTheSame(oldPS: PriceSummary, newPS: PriceSummary): Boolean {
                // Identity is the tag alone, so DiffUtil treats two rows with the same tag as one
                // item.
                return oldPS.tag == newPS.tag
            }

            override fun areContentsTheSame(oldPS: PriceSummary, newPS: PriceSummary): Boolean {
                return oldPS == newPS
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceSummaryViewHolder {
        val inflater = parent.inflateView(R.layout.item_checkout_price_summary, false)
        return PriceSummaryViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: PriceSummaryViewHolder, position: Int) {
        holder.itemView.apply {
            val item = getItem(position)
            // When PfStore reports enabled and a donation-inclusive amount exists, that amount is
            // shown instead of the plain value. A null amount becomes an empty string.
            var cleanPrice = if (PfStore.getInstance().enabled && item.valueWithDonationStr.isNotEmptyString()) item.valueWithDonationStr ?: ""
            else item.valueStr ?: ""
            // Amounts that already carry separators are shown as they are
            cleanPrice = if (!cleanPrice.contains(",")) {
                StringUtils.getAmountWithCommas(cleanPrice)
            } else {
                cleanPrice
            }
            // The rupee string resource is used as a format pattern that takes the cleaned amount.
            findViewById<PfTextView>(ViewIds.tvPriceAmount).text = context.getStringRes(R.string.rupee_text).format(cleanPrice)
            findViewById<ImageView>(ViewIds.ivInfo).setVisibleOrGone(item.note.isNotEmptyString())
            // Only the grand_total tag gets the two-part label: the uppercase label at 14sp in the
            // primary colour, then a 12sp tax note in the tertiary colour.
            if (item.tag == "grand_total") {
                findViewById<PfTextView>(ViewIds.tvText).text = com.fueled.snippety.core.b().apply {
                    b(item.label?.uppercase(Locale.ROOT),
                        com.fueled.snippety.core.a_2().apply { g(TypefaceUtils.getTypeface(
                            context, 9)); e(14.spToPx()); d(ContextCompat.getColor(context, R.color.text_primary)) })
                    b(" (Inclusive of All Taxes)",
                        com.fueled.snippety.core.a_2().apply { g(TypefaceUtils.getTypeface(
                            context, 9)); e(12.spToPx()); d(ContextCompat.getColor(context, R.color.text_tertiary)) })
                }
                    .c()
                findViewById<PfTextView>(ViewIds.tvPriceAmount).setCustomTypeface(9)
                findViewById<PfTextView>(ViewIds.tvPriceAmount).textSize = 14f
                findViewById<View>(ViewIds.view).show2()
            } else {
                // Every other row undoes the grand-total styling, since this holder may have shown
                // a grand total before.
                findViewById<View>(ViewIds.view).hide()
                findViewById<PfTextView>(ViewIds.tvText).setCustomTypeface(8)
                findViewById<PfTextView>(ViewIds.tvText).textSize =12f
                findViewById<PfTextView>(ViewIds.tvPriceAmount).setCustomTypeface(8)
                findViewById<PfTextView>(ViewIds.tvPriceAmount).textSize = 12f
                findViewById<PfTextView>(ViewIds.tvText).setHtmlText(item.label)
            }

            // A colour is set for every tag, so a reused row does not keep a previous colour.
            when (item.tag) {
                "emi_discount", "total_retail_discount", "discount_amount", "giftcard_amount" -> {
                    findViewById<PfTextView>(ViewIds.tvText).setTextColorRes(R.color.green_1)
                    findViewById<PfTextView>(ViewIds.tvPriceAmount).setTextColorRes(R.color.green_1)
                    // Reads back the formatted amount written above and prefixes it, so this step
                    // must stay after the amount is set.
                    findViewById<PfTextView>(ViewIds.tvPriceAmount).text = "- ${findViewById<PfTextView>(ViewIds.tvPriceAmount).text}"
                }

                "wallet_amount" -> {
                    findViewById<PfTextView>(ViewIds.tvText).setTextColorRes(R.color.blue1)
                    findViewById<PfTextView>(ViewIds.tvPriceAmount).setTextColorRes(R.color.blue1)
                    // Wallet rows also get a minus, but in their own colour.
                    findViewById<PfTextView>(ViewIds.tvPriceAmount).text = "- ${findViewById<PfTextView>(ViewIds.tvPriceAmount).text}"
                }
                else -> {
                    findViewById<PfTextView>(ViewIds.tvText).setTextColorRes(R.color.text_primary)
                    findViewById<PfTextView>(ViewIds.tvPriceAmount).setTextColorRes(R.color.text_primary)
                }
            }


        }
    }


    inner class PriceSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The click listener is attached once, when the holder is created rather than on each
            // bind. It receives the adapter, the holder and the view.
            view.findViewById<ImageView>(ViewIds.ivInfo).setOnClickListener(WalletInfoClickListener(this@PriceSummaryAdapter2, this, view))
        }
    }

    fun interface PriceSummaryListener {
        /**
         * Has a single method, so a lambda can be passed as the listener.
         */
        fun onInfoClick()
    }


}
