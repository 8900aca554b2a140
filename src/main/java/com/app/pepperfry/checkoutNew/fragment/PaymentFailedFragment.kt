/*
 * Tells the user a payment failed, in a bottom sheet that opens fully expanded, and records the
 * failure for analytics. The caller assigns messages, paymentMethod and orderId before the view is
 * created. onViewCreated binds the first two messages, wires the close icon and the retry button,
 * and sends a Segment track event and a page call. The events are sent from onViewCreated, so they
 * are sent again each time the view is recreated.
 */
package com.app.pepperfry.checkoutNew.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.cart_fragments.DispatchClickListener
import com.app.pepperfry.checkoutAddress.adapter.ActionClickListener
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class PaymentFailedFragment: BottomSheetDialogFragment() {
    /**
     * Index 0 is the title and index 1 the message; any later entries are ignored.
     */
    var messages: List<String> ?= null
    @JvmField var paymentMethod:String ?= ""
    @JvmField var orderId:String ?= ""
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messages?.let { list->
            list.getOrNull(0)?.takeIf { it.isNotEmptyString() }?.let {
                requireView().findViewById<PfTextView>(ViewIds.tvTitle).setTextIfNotEmpty(it)
            }
            list.getOrNull(1)?.takeIf { it.isNotEmptyString() }?.let {
                requireView().findViewById<PfTextView>(ViewIds.tvMessage).setTextIfNotEmpty(it)
            }
        }

        // Both controls pass this fragment and code 1 and differ only in listener class.
        requireView().findViewById<AppCompatImageView>(ViewIds.ivClose).setOnClickListener(DispatchClickListener(
            this,1))
        requireView().findViewById<PfTextView>(ViewIds.btnRetryPayment).setOnClickListener(ActionClickListener(this,1))

        SegmentEvent.PAYMENT_FAILED.let { event->
            val eventProps = Properties().apply {
                // A null orderId is sent as an empty string, while paymentMethod goes in unchanged
                // and may be null.
                put("order_id",orderId ?: "")
                put("payment_method",paymentMethod)
                put("platform","app_android")
                // Ties the event to the session id stored under the "fet-id" preference key.
                put("pf_session_id",PreferenceUtils.getString("fet-id"))
            }
            with(event) {
                // eventName is read from SegmentEvent.PAYMENT_FAILED through with(event), and the
                // application context keeps the call independent of this fragment's activity.
                Analytics.with(PfApplication.instance.applicationContext).track(eventName, eventProps)
            }
            SegmentAnalytics.trackPage("Checkout","Payment Failed")
        }

    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_retry_payment_fragment, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Retry: closes the sheet, so the payment options underneath can be paid again. */
    fun retryPayment() = dismiss()

    companion object
}
