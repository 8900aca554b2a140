/*
 * Focus listener that makes the EMI card adapter read the card details for one installment's row
 * whenever that row's view gains or loses focus.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;

import com.app.pepperfry.emi.model.EmiBreakupData.EmiInstallment;

public final class EmiItemFocusCallback implements View.OnFocusChangeListener {
    public final EmiCardAdapter adapter;
    /**
     * The installment fixed when the listener was made; every focus change passes this object, not
     * the row's current item.
     */
    public final EmiInstallment item;
    public final EmiCardAdapter.EmiCardViewHolder holder;

    public EmiItemFocusCallback(EmiCardAdapter emiCardAdapter, EmiInstallment emiInstallment, EmiCardAdapter.EmiCardViewHolder emiCardViewHolder) {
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
