/*
 * Saves a payment option's card details on every focus change of the field it is attached to.
 */
package com.app.pepperfry.checkoutNew.delegate;

import android.view.View;

import com.app.pepperfry.checkoutNew.model.PaymentOption2;

public final class CardFocusListenerC implements View.OnFocusChangeListener {
  public final CardOptionDelegate delegate;
  public final PaymentOption2 item;
  public final DelegateBase.DelegateViewHolder holder;

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    // hasFocus is not checked, so leaving and entering the field both call saveCardDetails with
    // the stored item and holder.
    delegate.saveCardDetails(item, holder);
  }

  public CardFocusListenerC(CardOptionDelegate delegate,
      PaymentOption2 item,
      DelegateBase.DelegateViewHolder holder) {
    this.delegate = delegate;
    this.item = item;
    this.holder = holder;
  }
}
