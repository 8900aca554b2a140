/*
 * Handles a retry-payment result. It calls onPaymentResult(null, false), shows
 * PaymentFailedFragment on the child fragment manager with the order's messages, payment
 * description and id, then clears the same view-model state and Paytm SDK data that onDestroy
 * clears. The response's own contents are never read.
 */
package com.app.pepperfry.checkoutNew.fragment

import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel
import net.calnero.paytm.nativesdk.BasePaytmSDK

class PaymentRetryAction(
    private val fragment: CheckoutBaseFragment,
    private val order: OrderStatusResponse?,
    private val orderId: String
) : (RetryOrderResponseModel) -> Unit {
    override fun invoke(response: RetryOrderResponseModel) {
        fragment.onPaymentResult(null, false)
        val frag = PaymentFailedFragment()
        frag.messages = order?.messages
        // Falls back to "" when getPaymentTool returns null or its description is null.
        frag.paymentMethod = fragment.getPaymentTool()?.description ?: ""
        frag.orderId = orderId
        frag.show(fragment.childFragmentManager, "RetryPayment")
        val viewModel = fragment.viewModel
        viewModel.paymentResult.value = null
        viewModel.couponCode = null
        viewModel.selectedUpiOption = null
        viewModel.sdkStatus.value = null
        BasePaytmSDK.clearPaytmSDKData()
    }
}
