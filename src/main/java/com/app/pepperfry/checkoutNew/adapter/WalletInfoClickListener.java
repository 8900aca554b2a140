/*
 * Click listener for a price summary row's info icon. The wallet row goes to the adapter's
 * listener, and any other row hands its note and its own info icon to d.i.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;
import android.widget.ImageView;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.models.cart_models.PriceSummary;

public final class WalletInfoClickListener implements View.OnClickListener {
    public final PriceSummaryAdapter2 adapter;
    public final PriceSummaryAdapter2.PriceSummaryViewHolder holder;
    public final View itemView;

    public WalletInfoClickListener(PriceSummaryAdapter2 priceSummaryAdapter2, PriceSummaryAdapter2.PriceSummaryViewHolder priceSummaryViewHolder, View view) {
        this.adapter = priceSummaryAdapter2;
        this.holder = priceSummaryViewHolder;
        this.itemView = view;
    }

    @Override
    public final void onClick(View view) {
        PriceSummaryAdapter2 priceSummaryAdapter2 = this.adapter;
        PriceSummaryAdapter2.PriceSummaryViewHolder priceSummaryViewHolder = this.holder;
        View itemView = this.itemView;
        ch.qos.logback.core.pattern.util.b.m(priceSummaryAdapter2, "this$0");
        ch.qos.logback.core.pattern.util.b.m(priceSummaryViewHolder, "this$1");
        ch.qos.logback.core.pattern.util.b.m(itemView, "$itemView");
        // The item is looked up at click time from the adapter's current list by binding position.
        // A row that moved since binding therefore resolves to the item it now shows.
        int bindingAdapterPosition = priceSummaryViewHolder.getBindingAdapterPosition();
        PriceSummary item = (PriceSummary) priceSummaryAdapter2.getCurrentList().get(bindingAdapterPosition);
        // When the check on "wallet_amount" and the row key passes, the click goes only to
        // onInfoClick and does nothing if no listener is set. The note path is never taken for
        // that row.
        if (ch.qos.logback.core.pattern.util.b.f("wallet_amount", item.getKey())) {
            PriceSummaryAdapter2.PriceSummaryListener priceSummaryListener = priceSummaryAdapter2.listener;
            if (priceSummaryListener != null) {
                priceSummaryListener.onInfoClick();
                return;
            }
            return;
        }
        String infoText = item.getNote();
        ImageView imageView = (ImageView) itemView.findViewById(ViewIds.ivInfo);
        ch.qos.logback.core.pattern.util.b.l(imageView, "itemView.ivInfo");
        ch.qos.logback.core.net.d.i(infoText, imageView);
    }
}
