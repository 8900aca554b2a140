/*
 * Click listener that clears an EMI installment's chosen option and selected flag, then asks the
 * adapter to redraw that installment's row.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;

import com.app.pepperfry.emi.model.EmiBreakupData.EmiInstallment;

public final class EmiClearClickListener implements View.OnClickListener {
    /**
     * The installment is changed in place, so the adapter's own item sees the cleared state.
     */
    public final EmiInstallment installment;
    public final EmiCardAdapter adapter;
    public final EmiCardAdapter.EmiCardViewHolder holder;

    public EmiClearClickListener(EmiInstallment emiInstallment, EmiCardAdapter emiCardAdapter, EmiCardAdapter.EmiCardViewHolder emiCardViewHolder) {
        this.installment = emiInstallment;
        this.adapter = emiCardAdapter;
        this.holder = emiCardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        EmiInstallment emiInstallment = this.installment;
        EmiCardAdapter emiCardAdapter = this.adapter;
        EmiCardAdapter.EmiCardViewHolder emiCardViewHolder = this.holder;
        ch.qos.logback.core.pattern.util.b.m(emiCardAdapter, "this$0");
        ch.qos.logback.core.pattern.util.b.m(emiCardViewHolder, "$holder");
        // Both fields are reset before notifyItemChanged, so the rebind sees the cleared state.
        // Unlike option selection, no interaction callback is made.
        emiInstallment.selectedOption = null;
        emiInstallment.isSelected = false;
        emiCardAdapter.notifyItemChanged(emiCardViewHolder.getBindingAdapterPosition());
    }
}
