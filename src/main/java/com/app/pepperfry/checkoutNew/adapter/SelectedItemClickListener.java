/*
 * Handles a tap on a PaymentOptionAdapter row. It makes that row the only selected one, both in
 * the adapter's index and in every item's flag. It then rebinds the previous and new rows and
 * passes the chosen option to the adapter's listener.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.cart.contract.ResultCallback;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;

public final class SelectedItemClickListener implements View.OnClickListener {
    public final PaymentOptionAdapter adapter;
    public final PaymentOptionAdapter.PaymentOptionViewHolder holder;
    public final int position;
    public final PaymentSubOption model;

    public SelectedItemClickListener(PaymentOptionAdapter paymentOptionAdapter, PaymentOptionAdapter.PaymentOptionViewHolder paymentOptionViewHolder, int i, PaymentSubOption paymentSubOption) {
	this.adapter = paymentOptionAdapter;
	this.holder = paymentOptionViewHolder;
	this.position = i;
	this.model = paymentSubOption;
    }

    @Override
    public final void onClick(View view) {
	PaymentOptionAdapter paymentOptionAdapter = this.adapter;
	RecyclerView.ViewHolder viewHolder = this.holder;
	PaymentSubOption paymentSubOption = this.model;
	b.m(paymentOptionAdapter, "this$0");
	b.m(viewHolder, "$holder");
	int previous = paymentOptionAdapter.selectedIndex;
	// The position is read from the holder at click time, so it reflects any moves since the row
	// was bound.
	paymentOptionAdapter.selectedIndex = viewHolder.getAbsoluteAdapterPosition();
	// the choice is kept on the items too, as their rows' next bind would set it: a list made again from them
	// (the EMI row rebinds with its tenures) keeps it
	for (PaymentSubOption item : paymentOptionAdapter.getItems()) {
	    // Compared by reference: only the exact object captured at bind time is flagged, even if
	    // another item holds equal data.
	    item.selected = item == paymentSubOption;
	}
	paymentOptionAdapter.notifyItemChanged(previous);
	paymentOptionAdapter.notifyItemChanged(paymentOptionAdapter.selectedIndex);
	ResultCallback<PaymentSubOption> resultCallback = paymentOptionAdapter.listener;
	b.l(paymentSubOption, "model");
	// Called last, so the listener sees selectedIndex and the item flags already updated.
	resultCallback.onResult(paymentSubOption);
    }
}
