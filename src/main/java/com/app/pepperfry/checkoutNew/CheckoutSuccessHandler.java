/*
 * Adapts a CheckoutPaymentViewModel to an Rx Consumer: kind 0 sends a Throwable to handleError,
 * and any other kind sets webEnabled to true once a CartResponse arrives.
 */
package com.app.pepperfry.checkoutNew;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartResponse;

/**
 * Consumers for CheckoutPaymentViewModel: kind 0 reports an error, otherwise flags the cart update.
 */
public final class CheckoutSuccessHandler implements io.reactivex.functions.Consumer {
    public final CheckoutPaymentViewModel owner;
    public final int kind;

    public CheckoutSuccessHandler(CheckoutPaymentViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        switch(kind) {
            case 0 -> onError(owner, (Throwable)o);
            default -> onCartUpdated(owner, (CartResponse)o);
        }
    }

    private static void onError(CheckoutPaymentViewModel viewModel, Throwable error) {
        b.m((Object) viewModel, "this$0");
        b.l((Object) error, "it");
        viewModel.handleError(error);
    }

    private static void onCartUpdated(CheckoutPaymentViewModel viewModel, CartResponse it) {
        b.m((Object) viewModel, "this$0");
        // The CartResponse itself is not read; any successful update posts true.
        viewModel.webEnabled.postValue(true);
    }

}
