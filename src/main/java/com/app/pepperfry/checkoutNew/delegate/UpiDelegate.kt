/*
 * Binds the UPI payment row: last-used VPAs, UPI app shortcuts, handle suggestions and an ID field
 * with a verify button. The last-used and app sections are shown only when their lists have items,
 * and their callbacks go to the checkout interaction. Tapping a suggestion rewrites the part after
 * "@". A `TextWatcher` enables the verify button by regex and toggles the suggestions; it is
 * stored as a view tag so a rebind can remove the old one first. Finally `vpaVerification` sets
 * the field's state: null resets it for typing, and any other value fills it, locks it and shows a
 * verified or invalid message.
 */
package com.app.pepperfry.checkoutNew.delegate

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.contract.ResultCallback
import com.app.pepperfry.checkoutNew.PaymentOptionType
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter
import com.app.pepperfry.checkoutNew.adapter.PaymentOptionAdapter
import com.app.pepperfry.checkoutNew.adapter.UpiAppAdapter
import com.app.pepperfry.checkoutNew.adapter.UpiHandleAdapter
import com.app.pepperfry.checkoutNew.model.PaymentSubOption
import com.app.pepperfry.checkoutNew.model.PaymentOption2
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.getStringRes
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.observeLayout
import com.app.pepperfry.kbase.extensions.setVisibleIf
import com.app.pepperfry.kbase.extensions.show
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class UpiDelegate(
    interaction: CheckoutDelegateAdapter.CheckoutInteraction,
): DelegateBase(interaction) {

    /**
     * Same matching as the other delegates: an unparseable or null `optionType` gives false
     * instead of throwing.
     */
    override fun isForViewType(item: Any, items: List<*>) = PaymentOptionType.UPI ==
            (item as PaymentOption2).optionType?.let {
                runCatching { PaymentOptionType.valueOf(it) }.getOrNull()
            }

    override fun getLayoutId() = R.layout.item_payment_option_upi

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        item: PaymentOption2,
        holder: DelegateViewHolder
    ) {
        val itemView : View = holder.itemView

        itemView.findViewById<TextInputLayout>(ViewIds.tilUpiId).observeLayout()

        // The adapter's callback hands a chosen sub-option to `onItemRemoved`.
        if (item.lastUsedVpas.isNotEmptyList()) {
            itemView.findViewById<ConstraintLayout>(ViewIds.wrapperLastUsedVPA).show()
            val adapter = PaymentOptionAdapter(
                object : ResultCallback<PaymentSubOption>{
                    override fun onResult(result: PaymentSubOption) {
                        interaction.onItemRemoved(result)
                    }
                }
            )
            itemView.findViewById<RecyclerView>(ViewIds.rvRadioList).adapter = adapter
            adapter.updateItems(item.lastUsedVpas.orEmpty())
        } else {
            itemView.findViewById<ConstraintLayout>(ViewIds.wrapperLastUsedVPA).hide()
        }

        if(item.upiApps.isNotEmptyList()){
            // Each app tap is passed straight to `onUpiOptionSelected`.
            val adapter = UpiAppAdapter(item.upiApps.orEmpty()) { model ->
                interaction.onUpiOptionSelected(model)
            }
            itemView.findViewById<RecyclerView>(ViewIds.rvUpiApps).adapter = adapter
            itemView.findViewById<ConstraintLayout>(ViewIds.wrapperUpiApps).show()
        } else {
            itemView.findViewById<ConstraintLayout>(ViewIds.wrapperUpiApps).hide()
        }

        // Keeps the text before the first "@" and attaches the tapped handle. For example,
        // "name@ok" with handle "@ybl" becomes "name@ybl", while "name" just gets "@ybl" appended.
        // The cursor is then moved to the end so typing continues after the handle.
        val adapter = UpiHandleAdapter {
            it.let {
                val handle = itemView.findViewById<PfEditText>(ViewIds.etUpiId).text.toString()
                if(handle.contains("@")){
                    itemView.findViewById<PfEditText>(ViewIds.etUpiId)
                        .setText(handle.split("@")[0] + it)
                    itemView.findViewById<PfEditText>(ViewIds.etUpiId)
                        .setSelection(itemView.findViewById<PfEditText>(ViewIds.etUpiId).text?.length ?: 0)

                } else {
                    itemView.findViewById<PfEditText>(ViewIds.etUpiId).append(it)
                }
            }
        }
        itemView.findViewById<RecyclerView>(ViewIds.rvUpiSuggestion).adapter = adapter
        adapter.let {
            // The handles are also kept in `items` so the watcher below can check whether the
            // typed suffix is one of them.
            it.items = item.upiHandles.orEmpty()
            it.submitList(it.items)
        }

        val etUpiId = itemView.findViewById<PfEditText>(ViewIds.etUpiId)
        (etUpiId.getTag(ViewIds.etUpiId) as? TextWatcher)?.let { etUpiId.removeTextChangedListener(it) }
        val upiWatcher = object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(p0: Editable?) {
                val input = p0.toString()
                itemView.findViewById<TextInputLayout>(ViewIds.tilUpiId).isErrorEnabled = false
                val pattern = Pattern.compile("^([A-Za-z0-9.])+@[A-Za-z0-9]+$")
                val isValid = when(input.isEmpty()){
                    true -> false
                    false -> pattern.matcher(input).matches()
                }
                itemView.findViewById<PfTextView>(ViewIds.btnVerify).isEnabled = isValid
                // Suggestions stay visible when the text is empty or its part after the first "@"
                // equals a known handle exactly. For "name@" the check is "@", and for "name@y" it
                // is "@y", which hides the list unless that handle exists.
                val show = when(input.split("@").size > 1) {
                    true -> "@${input.split("@")[1]}".let{ adapter.items.contains(it) }
                    false -> false
                }
                (show || input.isEmpty()).let {
                    itemView.findViewById<RecyclerView>(ViewIds.rvUpiSuggestion)
                        .setVisibleIf(it)
                }
            }
        }
        etUpiId.addTextChangedListener(upiWatcher)
        // The tag is keyed by the field's own id and read back at the top of the next bind.
        etUpiId.setTag(ViewIds.etUpiId, upiWatcher)
        itemView.findViewById<PfTextView>(ViewIds.btnVerify).setOnClickListener(
            ActionClickListener(item, itemView, this, 0)
        )
        item.vpaVerification.let {
            when(it) {
                // Nothing verified yet. Clearing the text also fires the watcher, which disables
                // the verify button and shows the suggestions for the empty input.
                null -> {
                    itemView.findViewById<PfEditText>(ViewIds.etUpiId).clearFocus()
                    itemView.findViewById<PfEditText>(ViewIds.etUpiId).setText("")
                    itemView.findViewById<TextInputLayout>(ViewIds.tilUpiId)
                        .isErrorEnabled = false
                    itemView.findViewById<PfTextView>(ViewIds.btnVerify).text =
                        itemView.context.getStringRes(R.string.verify_vpa)
                    itemView.findViewById<PfTextView>(ViewIds.btnVerify).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    itemView.findViewById<PfEditText>(ViewIds.etUpiId).isFocusableInTouchMode = true
                }

                else -> {
                    itemView.findViewById<PfEditText>(ViewIds.etUpiId).clearFocus()
                    // Setting the text fires the watcher, which turns `isErrorEnabled` off. That
                    // is why the error state is switched back on only after this call.
                    itemView.findViewById<PfEditText>(ViewIds.etUpiId).setText(it.vpa)
                    itemView.findViewById<PfEditText>(ViewIds.etUpiId)
                        .setSelection(it.vpa?.length ?: 0)
                    // The verify button becomes an icon-only cancel control.
                    itemView.findViewById<PfTextView>(ViewIds.btnVerify).text = ""
                    itemView.findViewById<PfTextView>(ViewIds.btnVerify).setDrawableRight(R.drawable.ic_cancel)
                    itemView.findViewById<TextInputLayout>(ViewIds.tilUpiId)
                        .isErrorEnabled = true
                    // Stops touch from focusing the field while a result is shown.
                    itemView.findViewById<PfEditText>(ViewIds.etUpiId).isFocusableInTouchMode = false
                    // Status 1 shows the success message in the success style; any other value
                    // shows the invalid message in the error style.
                    when (it.status) {
                        1 -> {
                            itemView.findViewById<TextInputLayout>(ViewIds.tilUpiId).error =
                                "UPI ID verified"
                            itemView.findViewById<TextInputLayout>(ViewIds.tilUpiId)
                                .setErrorTextAppearance(R.style.SuccessTextAppearance)
                        }

                        else -> {
                            itemView.findViewById<TextInputLayout>(ViewIds.tilUpiId).error =
                                "Enter a valid UPI ID"
                            itemView.findViewById<TextInputLayout>(ViewIds.tilUpiId)
                                .setErrorTextAppearance(R.style.ErrorTextAppearance)
                        }
                    }
                }
            }
        }
    }
}
