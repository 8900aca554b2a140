/*
 * Re-reads an EMI card row's input whenever one of its fields gains or loses focus, by handing the
 * bound installment and holder to EmiCardAdapter.readCardDetails.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.emi.model.EmiBreakupData;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final EmiCardAdapter adapter;
    public final EmiBreakupData.EmiInstallment item;
    public final EmiCardAdapter.EmiCardViewHolder holder;

    public FocusChangeListener(EmiCardAdapter emiCardAdapter, EmiBreakupData.EmiInstallment emiInstallment, EmiCardAdapter.EmiCardViewHolder emiCardViewHolder) {
	this.adapter = emiCardAdapter;
	this.item = emiInstallment;
	this.holder = emiCardViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
	EmiCardAdapter emiCardAdapter = this.adapter;
	EmiBreakupData.EmiInstallment emiInstallment = this.item;
	EmiCardAdapter.EmiCardViewHolder emiCardViewHolder = this.holder;
	b.m(emiCardAdapter, "this$0");
	b.m(emiCardViewHolder, "$holder");
	b.l(emiInstallment, "item");
	// hasFocus is not checked, so the read runs on both focus gain and focus loss.
	emiCardAdapter.readCardDetails(emiInstallment, emiCardViewHolder);
    }
}
