/*
 * Applies one QueryReasonScreenStateModel to the query form held by the owning
 * WriteToUsQueryFragment, and does nothing when the model's ignore flag is set. Each of the three
 * pickers (reason, type, sub-type) is shown or hidden, its owner adapter refilled, its text set
 * and its dropdown closed. The order ID field, the product spinner or its free-text fallback, and
 * the static help content follow. Values from the static content (track URL, call number, support
 * email) are written onto the owner, which is also the click listener for the views that use them.
 */
package com.app.pepperfry.writetous.query

import android.view.View
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.show2

internal class FormStateBinder internal constructor(
    private val owner: WriteToUsQueryFragment
) : Function1<QueryReasonScreenStateModel, Unit> {

    override fun invoke(formStateModel: QueryReasonScreenStateModel) {
        if (!formStateModel.ignore) {
            // requireView throws if this runs while the fragment has no view.
            val view: View = owner.requireView()

            // Set up the list of reasons.
            if (formStateModel.showReasons) {
                view.findViewById<View>(ViewIds.tilType).show2()

                val reasons: List<String>? = formStateModel.reasons
                // A null or empty list leaves the adapter's previous items in place, so a state
                // that only changes the selection does not wipe the choices.
                if (reasons?.isNotEmpty() == true) {
                    owner.typeAdapter.clear()
                    owner.typeAdapter.addAll(reasons)
                }

                // Set the current reason.
                if (formStateModel.selectedReason.isNotEmptyString()) {
                    view.findViewById<MaterialSpinner>(ViewIds.spnType)
                            .setText(formStateModel.selectedReason)
                }
                // Closes any dropdown left open after the contents or text changed.
                view.findViewById<MaterialSpinner>(ViewIds.spnType).dismissDropDown()
            } else {
                view.findViewById<View>(ViewIds.tilType).hide()
            }

            // Set up the list of types (the reason's second picker).
            if (formStateModel.showType) {
                view.findViewById<View>(ViewIds.tilSubType).show2()

                val types: List<String>? = formStateModel.types
                // The refill rule matches the reasons, but selectedType is written on every pass,
                // so an empty value clears the picker's text.
                if (types?.isNotEmpty() == true) {
                    owner.subTypeAdapter.clear()
                    owner.subTypeAdapter.addAll(types)
                }

                // Set the current type.
                view.findViewById<MaterialSpinner>(ViewIds.spnSubType)
                        .setText(formStateModel.selectedType)
                view.findViewById<MaterialSpinner>(ViewIds.spnSubType).dismissDropDown()
            } else {
                view.findViewById<View>(ViewIds.tilSubType).hide()
            }

            // Set up the list of sub-types.
            if (formStateModel.showSubType) {
                view.findViewById<View>(ViewIds.tilSubTypeReason)
                        .show2()

                val subTypes: List<String>? = formStateModel.subTypes
                // Only a non-empty list replaces the items; selectedSubType is then written even
                // when empty.
                if (subTypes?.isNotEmpty() == true) {
                    owner.subTypeReasonAdapter.clear()
                    owner.subTypeReasonAdapter.addAll(subTypes)
                }

                // Set the current sub-type.
                view.findViewById<MaterialSpinner>(ViewIds.spnSubTypeReason)
                        .setText(formStateModel.selectedSubType)
                view.findViewById<MaterialSpinner>(ViewIds.spnSubTypeReason)
                        .dismissDropDown()
            } else {
                view.findViewById<View>(ViewIds.tilSubTypeReason)
                        .hide()
            }

            // Show or hide the order ID field.
            if (formStateModel.showOrder) {
                view.findViewById<View>(ViewIds.tilOrderId).show2()
            } else {
                view.findViewById<View>(ViewIds.tilOrderId).hide()
            }
            // The order ID text is set whether or not the field is visible, so a hidden field
            // still carries the model's value.
            view.findViewById<PfEditText>(ViewIds.edtOrderId).setText(formStateModel.orderId)

            // Set up the list of products.
            val products: List<String>? = formStateModel.products
            // The spinner is used when tilProduct is visible, and the free-text field otherwise.
            // For example, a state with products [A, B] shows the spinner. A later state with
            // showProduct but no products finds tilProduct still visible, so the spinner stays
            // with the old items. If an earlier showProduct=false state hid tilProduct and
            // products are now empty, the edit field is shown and gets selectedProduct.
            if (formStateModel.showProduct) {
                if (products?.isNotEmpty() == true) {
                    view.findViewById<View>(ViewIds.tilProduct).show2()

                    owner.productAdapter.clear()
                    owner.productAdapter.addAll(products)
                }
                if (view.findViewById<View>(ViewIds.tilProduct).visibility == View.VISIBLE) {
                    view.findViewById<View>(ViewIds.tilProductEdt).hide()
                    // Set the current product.
                    view.findViewById<MaterialSpinner>(ViewIds.spnProduct)
                            .setText(formStateModel.selectedProduct)
                    view.findViewById<MaterialSpinner>(ViewIds.spnProduct).dismissDropDown()
                } else {
                    view.findViewById<View>(ViewIds.tilProductEdt).show2()
                    view.findViewById<PfEditText>(ViewIds.edtProduct)
                            .setText(formStateModel.selectedProduct)
                }
            } else {
                // Both product inputs are hidden, so neither survives from a previous state.
                view.findViewById<View>(ViewIds.tilProduct).hide()
                view.findViewById<View>(ViewIds.tilProductEdt).hide()
            }

            // Set landing content information.
            formStateModel.staticContent?.let { staticContent ->
                staticContent.faqSection?.let { title ->
                    view.findViewById<PfTextView>(ViewIds.tvTitle).show2()
                    // The FAQ title is rendered as HTML through the owner.
                    owner.setHtmlText(view.findViewById(ViewIds.tvTitle), title)
                }
                // The URL is stored on the owner, which is also registered as this button's click
                // listener.
                staticContent.trackOrderUrl?.let { trackUrl ->
                    owner.trackUrl = trackUrl
                    view.findViewById<PfTextView>(ViewIds.btnTrackYourOrder).show2()
                    view.findViewById<PfTextView>(ViewIds.btnTrackYourOrder).setOnClickListener(owner)
                }
                // The initiate-a-return button is shown whenever static content exists; no field
                // of its own gates it.
                view.findViewById<PfTextView>(ViewIds.btnInitiateAReturn).show2()
                view.findViewById<PfTextView>(ViewIds.btnInitiateAReturn).setOnClickListener(owner)

                // Only the heading, not the sub-heading, gets the click listener; the number is
                // stored on the owner, which is that listener.
                staticContent.makeACall?.let { callInfo ->
                    view.findViewById<PfTextView>(ViewIds.tvCallHeading).text =
                        callInfo.header
                    view.findViewById<PfTextView>(ViewIds.tvCallSubHeading).text =
                        callInfo.subHeader
                    view.findViewById<PfTextView>(ViewIds.tvCallHeading)
                            .setOnClickListener(owner)

                    owner.callNumber = callInfo.number
                }
                // This follows the call block's pattern, storing the email address on the owner.
                staticContent.emailUs?.let { emailInfo ->
                    view.findViewById<PfTextView>(ViewIds.tvEmailHeading).text =
                        emailInfo.header
                    view.findViewById<PfTextView>(ViewIds.tvEmailSubHeading).text =
                        emailInfo.subHeader
                    view.findViewById<PfTextView>(ViewIds.tvEmailHeading)
                            .setOnClickListener(owner)

                    owner.supportEmail = emailInfo.email
                }
            }
        }
    }
}
