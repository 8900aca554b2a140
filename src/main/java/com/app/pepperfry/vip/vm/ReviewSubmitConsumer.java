/*
 * Handles review submission and vote failures for a VipViewModel. Variant 0 reports a submitted
 * review, variant 1 forwards an error, and any other variant marks a vote as failed before
 * forwarding the error.
 */
package com.app.pepperfry.vip.vm;

import ch.qos.logback.core.pattern.util.b;

import io.reactivex.functions.Consumer;

public final class ReviewSubmitConsumer implements Consumer {
    // Selects which of the merged callbacks accept() runs
    public final int variant;
    public final VipViewModel owner;

    public ReviewSubmitConsumer(VipViewModel vipViewModel, int i) {
        this.variant = i;
        this.owner = vipViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                VipViewModel vipViewModel = this.owner;
                b.m(vipViewModel, "this$0");
                // Unlike the other fields these consumers write, reviewSubmitResult is written
                // without a null check.
                vipViewModel.hideLoading();
                // obj is ignored. Every success posts the fixed thank-you text through
                // reviewSubmitResult.
                vipViewModel.reviewSubmitResult.postValue("Thank you for sharing your experience");
                return;
            case 1:
                VipViewModel vipViewModel2 = this.owner;
                Throwable th = (Throwable) obj;
                b.m(vipViewModel2, "this$0");
                b.l(th, "it");
                vipViewModel2.handleError(th);
                return;
            default:
                VipViewModel vipViewModel3 = this.owner;
                Throwable th2 = (Throwable) obj;
                b.m(vipViewModel3, "this$0");
                // This FALSE on upOrDownVote is the failure counterpart of the TRUE that
                // EmiConsumer's default branch posts on a successful vote; it is posted before
                // handleError runs.
                vipViewModel3.getUpOrDownVote().postValue(Boolean.FALSE);
                b.l(th2, "it");
                vipViewModel3.handleError(th2);
                return;
        }
    }
}
