/*
 * Bridges a ResultCallback to a RecyclerView refresh: when a result arrives, the EMI card row held
 * by this listener is rebound at its current position, whatever option was passed.
 */
package com.app.pepperfry.checkoutNew.adapter;

import com.app.pepperfry.cart.contract.ResultCallback;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;

public final class ItemChangedListener implements ResultCallback<PaymentSubOption> {
    public final EmiCardAdapter adapter;
    public final EmiCardAdapter.EmiCardViewHolder holder;

    public ItemChangedListener(EmiCardAdapter emiCardAdapter, EmiCardAdapter.EmiCardViewHolder emiCardViewHolder) {
        this.adapter = emiCardAdapter;
        this.holder = emiCardViewHolder;
    }

    @Override
    public final void onResult(PaymentSubOption option) {
        this.adapter.notifyItemChanged(this.holder.getBindingAdapterPosition());
    }
}
