/*
 * Dialog that reads a CancelDialogModel and CancelOrderData from its arguments in onCreate. In
 * onViewCreated it fills the title, reason spinner, refund-mode list and optional consent. Confirm
 * checks the reason and consent, then sends a CancelItemRequest through OrderDetailsViewModel. The
 * view model's cancelItem LiveData closes the loop: its message is toasted and the dialog
 * dismissed. The refund mode starts as the option flagged selected and follows taps reported to
 * onOrderClicked. selectedReason is public, and the spinner's listener is handed this fragment.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.extensions.showToast
import com.app.pepperfry.kbase.view.BaseDialogFragment
import com.app.pepperfry.your_orders.models.CancelDialogModel
import com.app.pepperfry.your_orders.models.CancelItemRequest
import com.app.pepperfry.your_orders.models.CancelOrderData
import com.app.pepperfry.your_orders.models.ItemCancellationReason
import com.app.pepperfry.your_orders.models.OrderGroup
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel
import com.app.pepperfry.your_orders.your_order_rd.OrderViewModelFactory
import com.app.pepperfry.your_orders.your_order_rd.adapter.OrderItemListener
import com.app.pepperfry.your_orders.your_order_rd.adapter.RefundModeAdapter

/**
 * Cancels one item: the user picks a reason and a refund mode (and ticks the consent when the
 * dialog asks for it); the request goes out only when all are given.
 */
class CancelDialogFragment : BaseDialogFragment(), View.OnClickListener, OrderItemListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val layoutRes: Int = R.layout.dialog_cancel_item
    override val viewModelClass: Class<OrderDetailsViewModel> = OrderDetailsViewModel::class.java
    override fun createViewModelFactory() = OrderViewModelFactory.get()

    private val orderViewModel by lazy { viewModel as OrderDetailsViewModel }
    @JvmField var dialogModel: CancelDialogModel? = null
    @JvmField var selectedReason: ItemCancellationReason? = null
    private var cancelData: CancelOrderData? = null
    private var refundMode: OrderGroup? = null
    private val refundAdapter = RefundModeAdapter(this)

    /**
     * Returns null before the view exists, so callers use ?. rather than failing.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both are read in onCreate, so they are ready before onViewCreated and onClick. Either is
        // null when its argument is absent.
        dialogModel = arguments?.getParcelable("cancel_dialog_model")
        cancelData = arguments?.getParcelable("order_cancel_data")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = dialogModel
        view.findViewById<PfTextView>(R.id.tvTitle).text = model?.title
        val reasons = model?.cancellationReasons.orEmpty()
        view.findViewById<MaterialSpinner>(R.id.msCancelReason).apply {
            // Spinner rows are the reason texts, in the model's order, so a position lines up with
            // the model's reason list.
            setAdapter(ArrayAdapter(requireContext(), R.layout.item_spinner_dropdown, reasons.map { it.reason }))
            onItemClickListener = CancelReasonSelectedListener(this@CancelDialogFragment)
        }
        view.findViewById<RecyclerView>(R.id.rvRefundModes).adapter = refundAdapter
        // The default refund mode is the first option flagged selected. If none is flagged,
        // refundMode stays null until the user taps an option, and the request carries a null id.
        refundAdapter.submitList(model?.refundOptions())
        refundMode = model?.refundOptions()?.firstOrNull { it.isSelected }
        val consent = view.findViewById<FrameLayout>(R.id.flConsent)
        // Consent is shown only when the model has one, and its visibility decides whether onClick
        // requires the tick.
        if (model?.consent == null) consent.hide() else consent.show()
        view.findViewById<CheckBox>(R.id.cbConsent).text = model?.consent?.noLabel
        view.findViewById<CheckBox>(R.id.cbConsent).setOnCheckedChangeListener(ConsentCheckedListener(this))
        view.findViewById<View>(R.id.btnCancelItem).setOnClickListener(this)
        view.findViewById<View>(R.id.ivClose).setOnClickListener(this)
        // Observed on viewLifecycleOwner, so the observer lives only as long as the view. Any
        // value that arrives toasts its message and closes the dialog.
        orderViewModel.cancelItem.observe(viewLifecycleOwner) { showToast(it.message); dismiss() }
    }

    override fun onOrderClicked(orderGroup: OrderGroup) {
        refundMode = orderGroup
    }

    override fun onClick(view: View) {
        // Close is handled first, so it skips every check.
        if (view.id == R.id.ivClose) {
            dismiss()
            return
        }
        val reason = selectedReason
        if (reason == null) {
            findCachedView(R.id.tvError)?.show()
            return
        }
        val consent = requireView().findViewById<FrameLayout>(R.id.flConsent)
        if (consent.visibility == View.VISIBLE && !requireView().findViewById<CheckBox>(R.id.cbConsent).isChecked) {
            consent.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cb_errorRed))
            return
        }
        // Order and item ids are null if the argument was missing, and refundMode?.id is null when
        // no option is chosen.
        orderViewModel.cancelItem(CancelItemRequest(cancelData?.orderId(), cancelData?.itemId(), reason.reasonId, refundMode?.id))
    }
}
