/*
 * A dialog callback for the checkout fragment in which only cancel acts: it calls
 * navigateBackDelayed. Confirm leaves the screen as it is.
 */
package com.app.pepperfry.checkoutNew.fragment;

import com.app.pepperfry.user.account.presenter.DialogCallback;

public final class PaymentPresenterCallback implements DialogCallback {

    public final CheckoutBaseFragment fragment;

    public PaymentPresenterCallback(CheckoutBaseFragment checkoutBaseFragment) {
        this.fragment = checkoutBaseFragment;

    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        this.fragment.navigateBackDelayed();

    }
}
