/*
 * Adapts a CheckoutPaymentViewModel to an Rx Consumer: kind 0 hands a Throwable to the view
 * model's handleError, and any other kind posts an EmiBreakupData to its emiOptions LiveData.
 */
package com.app.pepperfry.checkoutNew;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.emi.model.EmiBreakupData;

/**
 * Consumers for CheckoutPaymentViewModel: kind 0 reports an error, otherwise posts the EMI breakup.
 */
public final class CheckoutErrorHandler implements io.reactivex.functions.Consumer {
    public final CheckoutPaymentViewModel owner;
    public final int kind;

    public CheckoutErrorHandler(CheckoutPaymentViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        switch(kind) {
            case 0 -> onError(owner, (Throwable)o);
            default -> onEmiBreakup(owner, (EmiBreakupData)o);
        }
    }

    private static void onError(CheckoutPaymentViewModel viewModel, Throwable error) {
        b.m((Object) viewModel, "this$0");
        b.l((Object) error, "it");
        viewModel.handleError(error);
    }

    private static void onEmiBreakup(CheckoutPaymentViewModel viewModel, EmiBreakupData emiBreakup) {
        b.m((Object) viewModel, "this$0");
        // postValue lets this run on a background Rx thread, and observers get the value later on
        // the main thread. If several posts land before then, only the last is delivered.
        viewModel.emiOptions.postValue(emiBreakup);
    }

}
