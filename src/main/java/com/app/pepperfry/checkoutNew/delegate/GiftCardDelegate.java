/*
 * Binds the payment list's gift card row. isForViewType claims the items whose payment type is
 * GIFT_CARD. bindItem fills the applied-cards list, the message line and the apply button from
 * that PaymentOption2. Each bind builds a fresh adapter and listener, so no row state is kept
 * between binds.
 */
package com.app.pepperfry.checkoutNew.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.PaymentOptionType;
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter;
import com.app.pepperfry.checkoutNew.adapter.GiftCardAdapter;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

/**
 * Gift card option: number and PIN fields with an apply button, the cards already applied, and a
 * message line for the answer.
 */
public final class GiftCardDelegate extends DelegateBase {

    public GiftCardDelegate(CheckoutDelegateAdapter.CheckoutInteraction interaction) {
        super(interaction);
    }

    @Override
    public boolean isForViewType(Object item, List items) {
        // Calling equals on the constant's name means a null payment type gives false rather than
        // an exception, but the cast expects every item to be a PaymentOption2.
        return PaymentOptionType.GIFT_CARD.name().equals(((PaymentOption2) item).getPaymentType());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_payment_gift_card;
    }

    @Override
    public void bindItem(PaymentOption2 item, DelegateViewHolder holder) {
        View view = holder.itemView;
        RecyclerView applied = view.findViewById(ViewIds.rvGiftCard);
        // A new adapter on each bind, sharing the page's interaction, so a recycled view shows
        // only this item's cards.
        GiftCardAdapter adapter = new GiftCardAdapter(interaction);
        applied.setAdapter(adapter);
        adapter.submitList(item.giftCards);
        PfTextView message = view.findViewById(ViewIds.tvGiftCardMessage);
        if (item.giftCardMessage != null) {
            ViewExtensionsKt.bindStatusBanner(message, item.giftCardMessage);
        } else {
            // GONE rather than leaving the old text, so a recycled row never keeps another item's
            // message.
            message.setVisibility(View.GONE);
        }
        view.findViewById(R.id.tvApplyGiftCard).setOnClickListener(new ActionClickListener(view, this, 0));
    }
}
