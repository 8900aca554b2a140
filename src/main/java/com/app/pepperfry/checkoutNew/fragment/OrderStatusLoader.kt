/*
 * Reacts to an order-status result by asking the repository to retry payment for the stored id.
 * The request carries the view model's buy-now parameters and a "payment failure screen" source,
 * and PaymentRetryAction is registered on its result. The call runs on the io scheduler, and its
 * subscription is added to the view model's composite disposable. An empty txnId skips the call,
 * but PaymentRetryAction is still registered on a LiveData nothing posts to.
 */
package com.app.pepperfry.checkoutNew.fragment

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.cart.viewmodels.coupon.CouponErrorConsumer
import com.app.pepperfry.checkout.models.BuyNowRequest
import com.app.pepperfry.checkoutNew.RetryPaymentResultConsumer
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.impressionsource.CartImpressionSource
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * Implements a function type so that an instance can be passed straight to fragment.observeResult.
 */
class OrderStatusLoader(
    private val fragment: CheckoutBaseFragment,
    private val txnId: String
) : (OrderStatusResponse) -> Unit {
    override fun invoke(orderStatusResponse: OrderStatusResponse) {
        val viewModel = fragment.viewModel
        val paymentResultLiveData = MutableLiveData<RetryOrderResponseModel>()
        if (txnId.isNotEmptyString()) {
            androidx.appcompat.widget.j.showLoading(viewModel.loadingSource)
            val request = BuyNowRequest(
                viewModel.buyNowParams,
                LmsTracker.createSourceParams("payment failure screen", CartImpressionSource())
            )
            val retryRequest = viewModel.checkoutRepository.retryPayment(txnId, request)
                .subscribeOn(viewModel.schedulerProvider.io())
            val scheduledRequest = androidx.room.h.observeOnMain(viewModel.schedulerProvider, retryRequest)
            val onSuccess = RetryPaymentResultConsumer(paymentResultLiveData, viewModel)
            val onError = CouponErrorConsumer(viewModel, 1)
            val observer = ConsumerSingleObserver(onSuccess, onError)
            scheduledRequest.subscribe(observer)
            viewModel.compositeDisposable.add(observer)
        }
        fragment.observeResult(paymentResultLiveData, PaymentRetryAction(fragment, orderStatusResponse, txnId))
    }
}
