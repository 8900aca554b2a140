/*
 * Asks the user to confirm cancelling a pending order whose id comes from the "pending_order_id"
 * argument. Tapping yes sends the cancel request through the view model's repository on the io
 * scheduler, and tapping no dismisses the dialog. The outcome is handled by two observers attached
 * in onViewCreated: PendingCancelResultHandler on cancelResult and OrderCancelErrorHandler on the
 * view model's error. Both observers are bound to the dialog's view lifecycle.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LiveData
import com.app.pepperfry.R
import com.app.pepperfry.application.CallbackAdapter
import com.app.pepperfry.cart.fragment.cart_fragments.CartNavigationClickListener
import com.app.pepperfry.checkoutAddress.fragment.ChangeObserver
import com.app.pepperfry.checkoutAddress.vm.MultiplexedCallback
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.widgets.SquareImageView
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.view.BaseDialogFragment
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel
import com.app.pepperfry.your_orders.your_order_rd.OrderViewModelFactory
import io.reactivex.internal.observers.ConsumerSingleObserver

class PendingOrderCancelDialog : BaseDialogFragment(), View.OnClickListener {

    companion object {
        const val defaultIndex = 0
        const val DEFAULT_ID = 0
    }

    /**
     * Becomes null when arguments exist but lack the key, which makes onViewCreated dismiss the
     * dialog. It stays an empty string when there are no arguments; the dialog then stays open,
     * and yes sends nothing if isNotEmptyString rejects the empty id.
     */
    private var pendingOrderId: String? = ""

    override val layoutRes: Int = R.layout.dialog_pending_order_cancel

    override val viewModelClass: Class<OrderDetailsViewModel> = OrderDetailsViewModel::class.java

    /**
     * Casts the base dialog's viewModel on first access; the cast relies on viewModelClass naming
     * OrderDetailsViewModel.
     */
    private val viewModelLazy = lazy { viewModel as OrderDetailsViewModel }

    override fun createViewModelFactory() = OrderViewModelFactory.get()

    // Observes only while the fragment has a view
    private fun <T> observeLiveData(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        val owner = viewLifecycleOwner
        if (view != null) {
            // Bound to the view's lifecycle, so the observer is removed when the view is
            // destroyed. A value the LiveData already holds is delivered once the view is started.
            liveData.observe(owner, ChangeObserver(onChanged, 5))
        }
    }

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.tvCancelPendingYes -> {
                val orderViewModel = viewModelLazy.value
                val orderId = pendingOrderId
                // Nothing is sent for an id that fails this check. Success and error go to
                // consumers built on the view model, and the observer is kept in the view model's
                // compositeDisposable, so the dialog itself never disposes it.
                if (orderId.isNotEmptyString()) {
                    androidx.appcompat.widget.j.showLoading(orderViewModel.loadingSource)
                    val single = orderViewModel.repository.cancelPendingOrder(orderId)
                        .subscribeOn(orderViewModel.schedulerProvider.io())
                    val scheduled = androidx.room.h.observeOnMain(orderViewModel.schedulerProvider, single)
                    val observer = ConsumerSingleObserver(
                        MultiplexedCallback(orderViewModel, 15),
                        CallbackAdapter(orderViewModel, 12)
                    )
                    scheduled.subscribe(observer)
                    orderViewModel.compositeDisposable.add(observer)
                }
            }
            R.id.tvCancelNo -> {
                dismiss()
            }
        }

    }

    /**
     * Bundle.getString without a default yields null for a missing key, unlike the empty-string
     * defaults in GuestTyoDetailsFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pendingOrderId = it.getString("pending_order_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog's window neither resizes nor pans for the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Only null triggers dismissal; the listener and observer setup below still runs in the
        // same call.
        if(pendingOrderId == null)
            dismiss()

        requireView().findViewById<PfTextView>(R.id.tvCancelPendingYes)
            ?.setOnClickListener(this)
        requireView().findViewById<PfTextView>(R.id.tvCancelNo)
            ?.setOnClickListener(this)
        requireView().findViewById<SquareImageView>(R.id.ivCancelbtn)
            ?.setOnClickListener(CartNavigationClickListener(this, 8))

        // cancelResult is read through viewModelLazy, while error is read from the base viewModel
        // property; each handler gets this dialog so it can dismiss it.
        observeLiveData(viewModelLazy.value.cancelResult, PendingCancelResultHandler(this))
        observeLiveData(viewModel.error, OrderCancelErrorHandler(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
