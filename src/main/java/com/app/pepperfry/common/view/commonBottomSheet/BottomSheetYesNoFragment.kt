/*
 * Provides a reusable bottom-sheet yes/no dialog that is set up entirely from its arguments.
 * onCreateView inflates the yes/no layout. onViewCreated replaces the title, message and both
 * button labels only when a non-empty value is supplied, so the layout's own text stays otherwise.
 * Only the "remove_dialog" and "setDefaultAddress" view types get click handlers on the two
 * buttons. Those handlers receive this dialog and a YesNoListener, which is either the listener
 * field, if it was set before the view was created, or the parent fragment.
 */
package com.app.pepperfry.common.view.commonBottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.fragment.cart_fragments.CartActionClickListener2
import com.app.pepperfry.cart.fragment.cart_fragments.CartClickHandler
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetYesNoFragment : BottomSheetDialogFragment() {

    companion object {
        const val ZERO_ARG = 0
    }

    var listener: YesNoListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Bundle.getString with a default returns the empty default for a missing key or a
            // null value, so an absent title leaves the layout's text in place.
            var title: String? = it.getString("title", "")
            if (title.isNotEmptyString()) {
                requireView().findViewById<PfTextView>(ViewIds.tvTitle).text = title
            }

            var message: CharSequence? = it.getCharSequence("body", "")
            if (!message.isNullOrEmpty()) {
                requireView().findViewById<PfTextView>(ViewIds.tvMessage).text = message
            }

            var yesText: String? = it.getString("yes_text", "")
            if (yesText.isNotEmptyString()) {
                requireView().findViewById<PfTextView>(ViewIds.tvRemove).text = yesText
            }

            var noText: String? = it.getString("no_text", "")
            if (noText.isNotEmptyString()) {
                requireView().findViewById<PfTextView>(ViewIds.tvCancel).text = noText
            }

            // Other values, including the empty default, leave both buttons with no click listener
            // set by this fragment.
            var typeOfDialog: String? = it.getString("view_type", "")
            // The explicit listener takes priority. Otherwise parentFragment is cast, which throws
            // ClassCastException if the parent does not implement YesNoListener and yields null if
            // there is no parent.
            if (typeOfDialog == "remove_dialog" || typeOfDialog == "setDefaultAddress") {

                // Sets the YesOrNo response listener
                val activity = listener ?: parentFragment as YesNoListener?
                requireView().findViewById<PfTextView>(ViewIds.tvCancel)
                    .setOnClickListener(
                        CartActionClickListener2(
                            activity,
                            this,
                            2
                        )
                    )
                // The argument order is reversed from the cancel handler: this dialog comes first
                // and the listener second.
                requireView().findViewById<PfTextView>(ViewIds.tvRemove)
                    .setOnClickListener(
                        CartClickHandler(
                            this,
                            activity,
                            1
                        )
                    )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hosts implement this to receive the outcome of the buttons. onConfirmed and onCancelled have
     * no default body, so every listener must supply them.
     */
    interface YesNoListener {
        fun onConfirmed()
        fun onCancelled()
        /** Only the "setDefaultAddress" dialog calls this; a remove dialog's listener may leave it. */
        fun onSetDefaultAddress() {}
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * This builds the dialog with the same style that getTheme reports, so both paths use
     * BottomSheetDialogTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        val view: View = inflater.inflate(
            R.layout.bottom_sheet_yes_or_no_view,
            container, false
        )
        return view
    }
}
