/*
 * One click handler shared by two unrelated lists, with its three Object fields meaning different
 * things in each mode. Mode 0 moves a BankListAdapter2 selection and reports the chosen option.
 * Any other mode forwards a recently viewed card tap, with its row position, to that adapter's
 * interaction.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;
import com.app.pepperfry.recentlyviewed.adapter.RecentlyViewedCardAdapter;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiClickListener implements View.OnClickListener {
    // 0: bank selection in BankListAdapter2, otherwise: recently viewed card click
    public final int mode;
    /**
     * Mode 0 expects adapter, holder, option; other modes expect holder, adapter, item, in that
     * order, so swapped arguments make the casts below throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiClickListener(Object first, Object second, Object third, int mode) {
	this.mode = mode;
	this.first = first;
	this.second = second;
	this.third = third;
    }

    @Override
    public final void onClick(View view) {
	switch (this.mode) {
	    case 0:
		BankListAdapter2 bankListAdapter2 = (BankListAdapter2) this.first;
		RecyclerView.ViewHolder bankViewHolder = (BankListAdapter2.BankViewHolder) this.second;
		PaymentSubOption paymentSubOption = (PaymentSubOption) this.third;
		b.m(bankListAdapter2, "this$0");
		b.m(bankViewHolder, "$holder");
		// Both the old and the new index are rebound so the old row loses its accent colour and
		// the new one gains it: with previous at 1 and a tap on row 4, rows 1 and 4 rebind.
		int previous = bankListAdapter2.selectedPosition;
		bankListAdapter2.selectedPosition = bankViewHolder.getAbsoluteAdapterPosition();
		bankListAdapter2.notifyItemChanged(previous);
		bankListAdapter2.notifyItemChanged(bankListAdapter2.selectedPosition);
		Function1<PaymentSubOption, Unit> onItemClick = bankListAdapter2.onItemClick;
		b.l(paymentSubOption, "model");
		onItemClick.invoke(paymentSubOption);
		return;
	    default:
		RecyclerView.ViewHolder recentlyViewedCardViewHolder = (RecentlyViewedCardAdapter.RecentlyViewedCardViewHolder) this.first;
		RecentlyViewedCardAdapter recentlyViewedCardAdapter = (RecentlyViewedCardAdapter) this.second;
		RecentlyViewedItemModel product = (RecentlyViewedItemModel) this.third;
		b.m(recentlyViewedCardViewHolder, "this$0");
		b.m(recentlyViewedCardAdapter, "this$1");
		b.m(product, "$item");
		// -1 is RecyclerView.NO_POSITION, so a tap on a row that is being removed or not yet laid
		// out is dropped.
		if (recentlyViewedCardViewHolder.getBindingAdapterPosition() != -1) {
		    recentlyViewedCardAdapter.interaction.onItemClicked(product, recentlyViewedCardViewHolder.getBindingAdapterPosition());
		    return;
		}
		return;
	}
    }
}
