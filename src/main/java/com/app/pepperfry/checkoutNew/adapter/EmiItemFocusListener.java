/*
 * Focus listener that calls the EMI card adapter's readCardDetails for the installment and holder
 * it was built with, on every focus change.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;

import com.app.pepperfry.emi.model.EmiBreakupData.EmiInstallment;

public final class EmiItemFocusListener implements View.OnFocusChangeListener {
    public final EmiCardAdapter adapter;
    /**
     * The installment fixed at construction; the listener always reports this one, whatever the
     * holder is bound to later.
     */
    public final EmiInstallment item;
    public final EmiCardAdapter.EmiCardViewHolder holder;

    public EmiItemFocusListener(EmiCardAdapter emiCardAdapter, EmiInstallment emiInstallment, EmiCardAdapter.EmiCardViewHolder emiCardViewHolder) {
        this.adapter = emiCardAdapter;
        this.item = emiInstallment;
        this.holder = emiCardViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EmiCardAdapter emiCardAdapter = this.adapter;
        EmiInstallment emiInstallment = this.item;
        EmiCardAdapter.EmiCardViewHolder emiCardViewHolder = this.holder;
        ch.qos.logback.core.pattern.util.b.m(emiCardAdapter, "this$0");
        ch.qos.logback.core.pattern.util.b.m(emiCardViewHolder, "$holder");
        ch.qos.logback.core.pattern.util.b.l(emiInstallment, "item");
        emiCardAdapter.readCardDetails(emiInstallment, emiCardViewHolder);
    }
}
