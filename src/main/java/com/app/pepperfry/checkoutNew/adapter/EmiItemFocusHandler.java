/*
 * Focus listener that passes one installment and its row holder to the EMI card adapter's
 * readCardDetails on every focus change.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;

import com.app.pepperfry.emi.model.EmiBreakupData.EmiInstallment;

public final class EmiItemFocusHandler implements View.OnFocusChangeListener {
    public final EmiCardAdapter adapter;
    public final EmiInstallment item;
    public final EmiCardAdapter.EmiCardViewHolder holder;

    public EmiItemFocusHandler(EmiCardAdapter emiCardAdapter, EmiInstallment emiInstallment, EmiCardAdapter.EmiCardViewHolder emiCardViewHolder) {
        this.adapter = emiCardAdapter;
        this.item = emiInstallment;
        this.holder = emiCardViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Adapter and holder are checked before any work. hasFocus is ignored, so gaining and
        // losing focus both trigger the read.
        ch.qos.logback.core.pattern.util.b.m(this.adapter, "this$0");
        ch.qos.logback.core.pattern.util.b.m(this.holder, "$holder");
        EmiCardAdapter emiCardAdapter = this.adapter;
        EmiInstallment emiInstallment = this.item;
        ch.qos.logback.core.pattern.util.b.l(emiInstallment, "item");
        emiCardAdapter.readCardDetails(emiInstallment, this.holder);
    }
}
