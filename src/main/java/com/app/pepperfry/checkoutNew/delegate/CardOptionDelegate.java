package com.app.pepperfry.checkoutNew.delegate;

import android.view.View;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.PaymentOptionType;
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter;
import com.app.pepperfry.checkoutNew.model.CardDetails;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

/**
 * Credit and debit card option: number, name, expiry and CVV fields. What the user typed is saved
 * into the option's cardDetails each time a field gains or loses focus, with the local checks'
 * verdict, so the place-order step can read it.
 */
public final class CardOptionDelegate extends DelegateBase {

    public CardOptionDelegate(CheckoutDelegateAdapter.CheckoutInteraction interaction) {
        super(interaction);
    }

    @Override
    public boolean isForViewType(Object item, List items) {
        String type = ((PaymentOption2) item).getPaymentType();
        return PaymentOptionType.CREDIT_CARD.name().equals(type) || PaymentOptionType.DEBIT_CARD.name().equals(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_payment_card;
    }

    @Override
    public void bindItem(PaymentOption2 item, DelegateViewHolder holder) {
        View view = holder.itemView;
        CardDetails card = item.cardDetails;
        PfEditText number = view.findViewById(ViewIds.etCardNum);
        PfEditText name = view.findViewById(ViewIds.etCardName);
        PfEditText validity = view.findViewById(ViewIds.etValidity);
        PfEditText cvv = view.findViewById(ViewIds.etCardCVV);
        // typing saves too: the last field typed (the CVV) keeps its focus when place order is tapped
        CardWatcher watcher = (CardWatcher) view.getTag(R.id.etCardNum);
        if (watcher == null) {
            watcher = new CardWatcher();
            view.setTag(R.id.etCardNum, watcher);
            for (PfEditText field : new PfEditText[] {number, name, validity, cvv}) field.addTextChangedListener(watcher);
        }
        watcher.item = null; // the fields are refilled from the item below, not typed
        number.setText(card != null ? card.cardNumber : "");
        name.setText(card != null ? card.cardHolderName : "");
        validity.setText(card != null ? card.expiry : "");
        cvv.setText(card != null ? card.cvv : "");
        number.setOnFocusChangeListener(new CardFocusListenerA(this, item, holder));
        name.setOnFocusChangeListener(new CardFocusListenerB(this, item, holder));
        validity.setOnFocusChangeListener(new CardFocusListenerC(this, item, holder));
        cvv.setOnFocusChangeListener(new CardFocusListenerD(this, item, holder));
        ViewExtensionsKt.setVisibleOrGone((PfTextView) view.findViewById(R.id.tvCardError), item.showCardError);
        watcher.item = item;
        watcher.holder = holder;
    }

    /** Saves the bound option's card details as the user types. */
    private final class CardWatcher implements android.text.TextWatcher {
        PaymentOption2 item;
        DelegateViewHolder holder;
        String bin = "";

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override public void afterTextChanged(android.text.Editable s) {
            if (item == null) return;
            saveCardDetails(item, holder);
            // the number's first six digits (its BIN) go to the page, which checks them against the applied coupon's cards
            String digits = FormatExtensionsKt.removeSpaces(item.cardDetails.cardNumber);
            String typed = digits.substring(0, Math.min(6, digits.length()));
            if (!typed.equals(bin)) interaction.onCouponRemoved(bin = typed);
        }
    }

    /** Reads the four fields into item.cardDetails; valid only when every local check passes. */
    public final void saveCardDetails(PaymentOption2 item, DelegateViewHolder holder) {
        View view = holder.itemView;
        String number = String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardNum)).getText());
        String name = String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardName)).getText());
        String validity = String.valueOf(((PfEditText) view.findViewById(ViewIds.etValidity)).getText());
        String cvv = String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardCVV)).getText());
        boolean valid = androidx.collection.d.s(FormatExtensionsKt.removeSpaces(number))
                && androidx.collection.d.r(name)
                && androidx.collection.d.t(view.getContext(), validity)
                && androidx.collection.d.q(cvv);
        item.cardDetails = new CardDetails(number, name, cvv, validity, valid, 0);
        if (valid) {
            item.showCardError = false;
            ViewExtensionsKt.hide((PfTextView) view.findViewById(R.id.tvCardError));
        }
    }
}
