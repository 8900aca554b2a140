/*
 * Shows a bottom sheet thanking the user for asking to be told when an item is back in stock. Once
 * its layout is inflated, it looks up its three text views and fills them with fixed strings. When
 * the arguments carry an "item_id", the okay button reports that id to a listener and closes the
 * sheet. The listener is the one set on the field or, failing that, the parent fragment cast to
 * the nested interface.
 */
package com.app.pepperfry.cart.fragment.cart_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.pepperfry.R
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.databinding.ViewRefs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetNotifyMeFragment : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated. Because it is lateinit, reading it any earlier throws.
     */
    lateinit var binding: ViewRefs

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var listener: BottomSheetNotifyMeListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each required view is looked up by id, and a missing one fails at once with a
        // NullPointerException that names the resource.
        val btnOk = view.findViewById<PfTextView>(R.id.btnOkay)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOkay))
        val notifyDesc = view.findViewById<PfTextView>(R.id.tvNotifyDesc)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvNotifyDesc))
        val PrimaryTextView = view.findViewById<PfTextView>(R.id.tvNotifyText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvNotifyText))
        // The root view must be a ConstraintLayout or this cast throws. The binding's primary,
        // secondary and tertiary are then read as the title, description and button.
        binding = ViewRefs(view as ConstraintLayout, PrimaryTextView, notifyDesc, btnOk)

        (binding.primary as PfTextView).text = resources.getString(R.string.thanks_for_showing_interest)
        (binding.secondary as PfTextView).text = resources.getString(R.string.notify_once_back_in_stock)
        (binding.tertiary as PfTextView).text = resources.getString(R.string._okay)
        // getString with a default gives "" when the key is missing, so itemId is null only when
        // no arguments were set at all. An empty id still wires the button.
        val itemId = arguments?.getString("item_id", "")
        // With no arguments the button gets no click listener, so tapping it neither reports nor
        // dismisses.
        itemId?.let {
            // Resolved once, when the view is created. A listener set on the field wins; otherwise
            // the parent fragment is cast, which throws if there is no parent or it does not
            // implement the interface.
            val notifyListener = listener ?: parentFragment as BottomSheetNotifyMeListener
            (binding.tertiary as PfTextView).setOnClickListener {
                // The id is passed on first, then the sheet closes itself.
                notifyListener.onNotifyItemSelected(itemId)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cart_bottom_sheet_notify_me, container, false)
    }

    interface BottomSheetNotifyMeListener {
        fun onNotifyItemSelected(itemId: String)
    }
}
