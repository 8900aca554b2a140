/*
 * Acts as a one-argument callback that saves the entered GSTIN and company name into the shared
 * PfStore and resets the form's backdrop. It then reports the saved values and the fragment's
 * prefilled flag to the fragment's listener, and finally leaves the fragment.
 */
package com.app.pepperfry.cart.fragment.gst

import ch.qos.logback.core.joran.conditional.f
import com.app.pepperfry.data.observables.B2BEnteredModel
import com.app.pepperfry.kbase.extensions.setBackgroundOrDefault
import com.app.pepperfry.util.PfStore

/**
 * Stores the entered GST details, hands them to the fragment's listener and closes the fragment.
 */
class GstinConfirmAction(
    private val gstin: String,
    private val companyName: String,
    private val fragment: GstinFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val store = PfStore.getInstance()
        // The flag is set together with the model, and GstinFragment prefills its fields from
        // b2BEntered the next time it opens.
        store.hasB2bEntered = true
        store.b2BEntered = B2BEnteredModel(gstin, companyName)
        f.hideKeyboard(fragment.activity)
        fragment.binding.clTransparent.clTransparentView.setBackgroundOrDefault()
        // The listener gets the values read back from PfStore, which are the ones just saved; if
        // no listener is set, only the reporting is skipped.
        fragment.listener?.onResult(
            PfStore.getInstance().b2BEntered.gstin,
            PfStore.getInstance().b2BEntered.companyName,
            fragment.isPrefilled
        )
        fragment.navigateBack()
    }
}
