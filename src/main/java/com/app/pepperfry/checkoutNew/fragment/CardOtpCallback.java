/*
 * Links the payment web view's outcome to the checkout fragment. On confirm it opens the order
 * status for the view model's order id, and on cancel it calls navigateBackDelayed.
 */
package com.app.pepperfry.checkoutNew.fragment;

public final class CardOtpCallback implements CheckoutPaymentWebViewFragment.PaymentCallback {

    public final CheckoutBaseFragment fragment;

    public CardOtpCallback(CheckoutBaseFragment checkoutBaseFragment) {
        this.fragment = checkoutBaseFragment;

    }

    @Override
    public final void onConfirm() {
        String orderId = this.fragment.<com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel>getViewModel().getOrderId();
        // If the view model has no order id yet, confirming does nothing.
        if (orderId != null) {
            this.fragment.openOrderStatus(orderId, false, false, null);
        }
    }

    @Override
    public final void onCancel() {
        this.fragment.navigateBackDelayed();
    }


}
