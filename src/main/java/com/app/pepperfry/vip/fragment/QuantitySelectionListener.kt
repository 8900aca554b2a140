/*
 * Handles a quantity picked from the spinner on the product fragment. It records the chosen value
 * in the shared quantityRef and on the fragment, resets the add-to-cart button text, and rereads
 * the saved pincode into pinCodeRef. With a pincode, it hands off to fetchDeliveryDetails. Without
 * one, it recomputes the amount and lowest EMI locally as unit price times quantity. quantityRef
 * and pinCodeRef are shared holders, so the code that created this listener sees the updated
 * values.
 */
package com.app.pepperfry.vip.fragment

import android.view.View
import android.widget.AdapterView
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.adpaters.cart_adapters.QuantitySpinnerAdapter
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.databinding.QuantityBinding
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import kotlin.jvm.internal.Ref

class QuantitySelectionListener(
    private val adapter: QuantitySpinnerAdapter,
    private val quantityBinding: QuantityBinding,
    private val quantityRef: Ref.IntRef,
    private val fragment: VipProductFragment,
    private val pinCodeRef: Ref.ObjectRef<String>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        adapter.selectedPosition = position
        // Passing false for animate keeps the spinner in step with the adapter's highlighted
        // position.
        quantityBinding.spinner.setSelection(position, false)
        val quantityText = quantityBinding.spinner.selectedItem.toString()
        // toInt throws NumberFormatException if a spinner item is not a plain integer, so the
        // adapter's items must be numeric strings.
        quantityRef.element = quantityText.toInt()
        fragment.quantity = quantityBinding.spinner.selectedItem.toString().toInt()
        fragment.binding.footerProceedToCart.btnAddToCart.setTextIfNotEmpty(fragment.context?.getString(R.string.add_to_cart))
        pinCodeRef.element = PreferenceUtils.getString("pincode")

        // Call fetchDeliveryDetails if pincode and quantity are non-empty
        if (pinCodeRef.element.isNotEmptyString() && quantityText.isNotEmptyString()) {
            fragment.fetchDeliveryDetails(pinCodeRef.element!!)
        } else {
            // Update the amount and EMI for the selected quantity
            fragment.productDetails?.let {
                val price = it.price()
                val translatedPrice = price?.toInt()
                // A price that converts to null leaves the amount and EMI unchanged. Example: a
                // price of 1200 with quantity 3 shows formatPriceString of "3600" and asks for the
                // EMI on 3600.
                if (translatedPrice != null)
                {
                    fragment.binding.layoutQuantity.tvAmount.setTextIfNotEmpty(formatPriceString(((translatedPrice) * (quantityRef.element)).toString()))
                    fragment.loadLowestEmi(((translatedPrice) * (quantityRef.element)).toString())
                }
            }
        }

        // Runs only for logged-in users whose redeem-cashback icon is not already visible, so
        // repeated selections do not call showRedeemCashback again.
        if (PfApplication.isLoggedIn() && fragment.binding.layoutPrice.layoutRedeemCashback.ivRedeemCashback.visibility != View.VISIBLE) fragment.showRedeemCashback()


        quantityRef.element = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
