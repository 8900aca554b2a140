/*
 * Shows a B2B payment error in a bottom sheet that opens fully expanded. onCreate reads the error
 * model from the fragment arguments, and onViewCreated binds its title, header and note text to
 * the layout. Four controls then each get a listener built from this fragment and action code 2.
 * The listener field is public, and callback simply returns it.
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
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener2
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3
import com.app.pepperfry.cart.fragment.cart_fragments.ViewActionClickListener
import com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher
import com.app.pepperfry.checkoutNew.interaction.B2bErrorListener
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.data.observables.B2BDetailsModel.B2BErrorModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class B2bPaymentErrorFragment: BottomSheetDialogFragment() {
    /**
     * Overwritten in onCreate whenever arguments exist: if the bundle has no "b2b_error" entry,
     * getParcelable gives null and a value assigned directly beforehand is lost.
     */
    var error: B2BErrorModel? = null
    @JvmField var listener: B2bErrorListener? = null
    val callback: B2bErrorListener? get() = listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // skipCollapsed together with STATE_EXPANDED makes the sheet open at full height and hide
        // outright when dragged down, instead of stopping at a peek height.
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            error = it.getParcelable("b2b_error")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no error model the views keep their layout text; a null note sets both note views
        // to null, which shows as empty text.
        error?.let { message->
            requireView().findViewById<PfTextView>(ViewIds.tvTitle).text = message.title

            requireView().findViewById<PfTextView>(ViewIds.tvMessage).text = message.header

            requireView().findViewById<PfTextView>(ViewIds.tvNoteHeading).text = message.note?.heading
            requireView().findViewById<PfTextView>(ViewIds.tvNoteMessage).text = message.note?.message
        }

        // Listeners are attached whether or not an error was bound; all four pass this fragment
        // and the same code 2 and differ only in listener class.
        requireView().findViewById<PfTextView>(ViewIds.btnChangeBilling).setOnClickListener(ViewClickDispatcher(this,2))
        requireView().findViewById<AppCompatImageView>(ViewIds.ivClose).setOnClickListener(MultiActionClickListener3(this,2))
        requireView().findViewById<PfTextView>(ViewIds.btnEditGst).setOnClickListener(ViewActionClickListener(this,2))
        requireView().findViewById<PfTextView>(ViewIds.tvSkip).setOnClickListener(MultiActionClickListener2(this,2))
    }

    /**
     * Matches the style passed to BottomSheetDialog in onCreateDialog, so the sheet uses one
     * theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_b2b_payment_error, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun dismissDialog() = dismiss()

    companion object
}
