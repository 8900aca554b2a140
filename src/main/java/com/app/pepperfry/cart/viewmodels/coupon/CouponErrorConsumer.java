package com.app.pepperfry.cart.viewmodels.coupon;

import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.user.login.vm.LoginViewModel;

import io.reactivex.functions.Consumer;

/**
 * Error step of a view model's request: the loading state ends and the error goes to the view
 * model's shared handler. Kind 1 is the payment-retry call of the checkout view model, kind 8 the
 * password reset of the login view model.
 */
public final class CouponErrorConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public CouponErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        KBaseViewModel viewModel = kind == 8 ? (LoginViewModel) target : (KBaseViewModel) target;
        androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingSource());
        viewModel.handleError(error);
    }
}
