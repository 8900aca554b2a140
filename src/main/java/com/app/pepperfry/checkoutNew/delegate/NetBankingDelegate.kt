/*
 * Binds the net-banking payment row, which has a short featured bank list, a spinner-style label,
 * and a full bank list with a search field. `isForViewType` claims rows whose `optionType` string
 * parses to `NET_BANKING`. `bindViewHolder` then fills the featured list from
 * `featuredOption.options` and the full list from `options`. A tap in either list is reported
 * through `onBankToggled`: the featured list passes true and the full list passes false. Each edit
 * of the search text is run through the full list's `BankFilter`.
 */
package com.app.pepperfry.checkoutNew.delegate

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener
import com.app.pepperfry.checkoutNew.PaymentOptionType
import com.app.pepperfry.checkoutNew.adapter.BankListAdapter
import com.app.pepperfry.checkoutNew.adapter.BankListAdapter2
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter
import com.app.pepperfry.checkoutNew.model.PaymentOption2
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.clearText
import com.app.pepperfry.kbase.extensions.getStringRes
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setTextColorRes

class NetBankingDelegate(
    interaction: CheckoutDelegateAdapter.CheckoutInteraction
) : DelegateBase(interaction) {

    /**
     * A single instance lives on the delegate, so every bound row's full bank list is given this
     * same object; it keeps no per-row state.
     */
    val touchListener = BankListTouchListener()

    /**
     * An unknown `optionType` string makes `valueOf` throw, and `runCatching` turns that into
     * null, so the row simply doesn't match; a null `optionType` also gives false. The cast
     * assumes every item offered to this delegate is a `PaymentOption2`.
     */
    override fun isForViewType(item: Any, items: List<*>) = PaymentOptionType.NET_BANKING ==
            (item as PaymentOption2).optionType?.let {
                runCatching { PaymentOptionType.valueOf(it) }.getOrNull()
            }

    override fun getLayoutId() = R.layout.item_payment_net_banking

    override fun bindViewHolder(item: PaymentOption2, holder: DelegateViewHolder) {
        val itemView = holder.itemView
        // Featured-list tap: calls hide on both the all-banks and search cards, then reports the
        // bank with true as the second argument.
        val bankListAdapter2 = BankListAdapter2(
            { model ->
                itemView.findViewById<CardView>(ViewIds.wrapperAllBanks).hide()
                itemView.findViewById<CardView>(ViewIds.wrapperSearch).hide()
                interaction.onBankToggled(model, true)
            }
        )
        itemView.findViewById<RecyclerView>(ViewIds.rvRadioList).adapter = bankListAdapter2
        // A null `featuredOption` or null `options` gives an empty list.
        bankListAdapter2.submitItems(item.featuredOption?.options.orEmpty())
        // The spinner shows a bank only when exactly one is selected
        item.options?.singleOrNull { it.isSelected }?.let { singleItem ->
            itemView.findViewById<PfTextView>(ViewIds.tvSpinner).text = singleItem.title
            itemView.findViewById<PfTextView>(ViewIds.tvSpinner).setTextColorRes(
                R.color.text_primary
            )
        } ?: run {
            // `singleOrNull` yields null for zero matches and for several, so two selected banks
            // also land here and show the prompt text in the secondary colour.
            itemView.findViewById<TextView>(ViewIds.tvSpinner).text =
                itemView.context.getStringRes(R.string.choose_other_bank)
            itemView.findViewById<PfTextView>(ViewIds.tvSpinner).setTextColorRes(
                R.color.text_secondary
            )
        }
        // Full-list tap: clears the search text, calls hide on both cards, points the spinner
        // arrow down again and reports the bank with false, unlike the featured list's true.
        val bankAdapterAdapter = BankListAdapter { model ->
            itemView.findViewById<PfEditText>(ViewIds.etSearch).clearText()
            itemView.findViewById<CardView>(ViewIds.wrapperAllBanks).hide()
            itemView.findViewById<CardView>(ViewIds.wrapperSearch).hide()
            itemView.findViewById<PfTextView>(ViewIds.tvSpinner)
                .setDrawableRight(R.drawable.ic_faq_arrow_down)
            interaction.onBankToggled(model, false)
        }
        itemView.findViewById<RecyclerView>(ViewIds.rvAllBanks).run {
            adapter = bankAdapterAdapter
            addOnItemTouchListener(touchListener)
        }
        // The full list and the spinner label both read `item.options`, so they reflect the same
        // selection state.
        bankAdapterAdapter.submitItems(item.options.orEmpty())

        itemView.findViewById<PfTextView>(ViewIds.tvSpinner).setOnClickListener(MultiActionClickListener(itemView, 1))

        itemView.findViewById<PfEditText>(ViewIds.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // A fresh `BankFilter` is created on each edit and given the whole current text,
                // not just the changed part.
                bankAdapterAdapter.BankFilter().filter(p0.toString())
            }
        })
    }

    // Keeps the parent from intercepting drags so the nested bank list can scroll
    class BankListTouchListener  : RecyclerView.OnItemTouchListener {
        /**
         * On a move it asks the list's parent not to intercept the rest of the gesture; returning
         * false means this listener never takes the events for itself.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val action = e.getAction()
            when (action) {
                MotionEvent.ACTION_MOVE -> rv.getParent().requestDisallowInterceptTouchEvent(
                    true
                )
            }
            return false
        }


        /**
         * Never routed any events, since `onInterceptTouchEvent` always returns false.
         */
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }

}
