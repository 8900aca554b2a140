/*
 * Asks the user to act on a card BIN check in a bottom sheet that opens fully expanded. The caller
 * assigns model before the view is created. onViewCreated then copies its message and button
 * labels into the layout and wires the edit, proceed and close controls to listeners that each
 * receive this fragment and an action code. Nothing is read from arguments, so after recreation
 * model is null unless it is set again.
 */
package com.app.pepperfry.checkoutNew.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.fragment.cart_fragments.CartNavigationClickListener
import com.app.pepperfry.cart.fragment.creditbreakup.CreditBreakupClickListener
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter
import com.app.pepperfry.checkoutNew.model.CheckoutDialogModel
import com.app.pepperfry.common.view.widgets.PfTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BinValidationFragment: BottomSheetDialogFragment() {
    /**
     * Must be assigned before onViewCreated runs; it is the only source of the sheet's texts.
     */
    var model: CheckoutDialogModel? = null
    @JvmField var listener: CheckoutDelegateAdapter.CheckoutInteraction? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When model is null nothing is bound and no listener is attached, not even the close
        // icon's.
        model?.let {
                requireView().findViewById<PfTextView>(ViewIds.tvMessage).text = it.message
                requireView().findViewById<PfTextView>(ViewIds.tvEditDetails).text = it.editLabel
                // Each control gets a different listener class and code: 0 for edit, 2 for proceed
                // and 1 for close.
                requireView().findViewById<PfTextView>(ViewIds.tvEditDetails).setOnClickListener(
                    FragmentClickListener(this,0)
                )
                requireView().findViewById<PfTextView>(ViewIds.tvProceed).text = it.proceedLabel
                requireView().findViewById<PfTextView>(ViewIds.tvProceed).setOnClickListener(
                    CartNavigationClickListener(this,2)
                )
            requireView().findViewById<AppCompatImageView>(ViewIds.ivClose).setOnClickListener(CreditBreakupClickListener(this,
                1)
            )

        }

    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_bin_validation_fragment, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Closes the sheet (the edit-details button). */
    fun dismissBinValidation() = dismiss()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
