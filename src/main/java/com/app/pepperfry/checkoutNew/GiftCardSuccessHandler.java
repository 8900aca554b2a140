/*
 * Adapts a CheckoutPaymentViewModel to an Rx Consumer. Kind 0 only calls j.hideLoading on the
 * loading source. Any other kind posts a PaymentSummaryModel to giftCardData tagged
 * gift_card_success and then does the same.
 */
package com.app.pepperfry.checkoutNew;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.giftcard.model.PaymentSummaryModel;

import kotlin.Pair;

/**
 * Consumers for CheckoutPaymentViewModel: kind 0 hides the loader on error, otherwise posts the gift card result.
 */
public final class GiftCardSuccessHandler implements io.reactivex.functions.Consumer {
    public final CheckoutPaymentViewModel owner;
    public final int kind;

    public GiftCardSuccessHandler(CheckoutPaymentViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        switch(kind) {
            case 0 -> onError(owner, (Throwable)o);
            default -> onGiftCardSuccess(owner, (PaymentSummaryModel)o);
        }
    }

    /**
     * The Throwable is never passed to handleError here, unlike the error branches of the other
     * handlers, so the view model gets no error notice from this path.
     */
    private static void onError(CheckoutPaymentViewModel viewModel, Throwable throwableObj) {
        b.m((Object) viewModel, "this$0");
        androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingSource());
    }

    private static void onGiftCardSuccess(CheckoutPaymentViewModel viewModel, PaymentSummaryModel it) {
        b.m((Object) viewModel, "this$0");
        // Same nested shape as GiftCardErrorHandler's post, Pair(summary, Pair(tag, message)),
        // differing only in the tag string.
        viewModel.giftCardData.postValue(new Pair(it, new Pair("gift_card_success", it.getSuccessMessage() )));
        androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingSource());
    }
}
