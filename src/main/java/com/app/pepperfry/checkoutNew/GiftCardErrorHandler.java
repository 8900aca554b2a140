/*
 * Adapts a CheckoutPaymentViewModel to an Rx Consumer: kind 0 publishes a PaymentSummaryModel to
 * giftCardData tagged gift_card_error, and any other kind sends a Throwable to handleError.
 * GiftCardSuccessHandler posts to the same giftCardData with a gift_card_success tag, so observers
 * can tell the two apart only by that string.
 */
package com.app.pepperfry.checkoutNew;

import androidx.appcompat.widget.j;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.giftcard.model.PaymentSummaryModel;

import kotlin.Pair;

/**
 * Consumers for CheckoutPaymentViewModel: kind 0 posts a gift card error result, otherwise reports an error.
 */
public final class GiftCardErrorHandler implements io.reactivex.functions.Consumer {
    public final CheckoutPaymentViewModel owner;
    public final int kind;

    public GiftCardErrorHandler(CheckoutPaymentViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        switch(kind) {
            case 0 -> onGiftCardError(owner, (PaymentSummaryModel)o);
            default -> onError(owner, (Throwable)o);
        }
    }

    private static void onGiftCardError(CheckoutPaymentViewModel viewModel, PaymentSummaryModel it) {
        b.m((Object) viewModel, "this$0");
        // The value is Pair(summary, Pair(tag, message)), and the message comes from
        // getSuccessMessage even under the error tag. It is posted before j.hideLoading runs.
        viewModel.giftCardData.postValue(new Pair(it, new Pair("gift_card_error", it.getSuccessMessage())));
        j.hideLoading(viewModel.getLoadingSource());
    }

    private static void onError(CheckoutPaymentViewModel viewModel, Throwable throwableObj) {
        b.m((Object) viewModel, "this$0");
        b.l((Object) throwableObj, "it");
        viewModel.handleError(throwableObj);
    }

}
