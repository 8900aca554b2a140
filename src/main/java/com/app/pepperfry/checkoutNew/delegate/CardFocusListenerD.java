/*
 * Saves the card details of a payment option whenever its field gets or loses focus.
 */
package com.app.pepperfry.checkoutNew.delegate;

import android.view.View;

import com.app.pepperfry.checkoutNew.model.PaymentOption2;

public final class CardFocusListenerD implements View.OnFocusChangeListener {
  public final CardOptionDelegate delegate;
  public final PaymentOption2 item;
  public final DelegateBase.DelegateViewHolder holder;

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    // The save runs on any focus change and passes the delegate the item and holder fixed at
    // construction.
    delegate.saveCardDetails(item, holder);
  }

  public CardFocusListenerD(CardOptionDelegate delegate,
      PaymentOption2 item,
      DelegateBase.DelegateViewHolder holder) {
    this.delegate = delegate;
    this.item = item;
    this.holder = holder;
  }
}
