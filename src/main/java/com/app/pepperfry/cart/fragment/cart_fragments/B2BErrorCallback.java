/*
 * Receives a B2B payment error and schedules an error sheet for the cart. The error model travels
 * in the sheet's arguments under "b2b_error", and a B2BErrorActions wired to the same CartFragment
 * becomes its listener. The three price-summary callbacks have empty bodies.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkoutNew.fragment.B2bPaymentErrorFragment;
import com.app.pepperfry.checkoutNew.interaction.B2BErrorListener;
import com.app.pepperfry.checkoutNew.interaction.CheckoutPaymentInteraction;
import com.app.pepperfry.data.observables.B2BDetailsModel;

public final class B2BErrorCallback implements B2BErrorListener, CheckoutPaymentInteraction {
  public final CartFragment cartFragment;

  public B2BErrorCallback(CartFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public final void onB2BError(B2BDetailsModel.B2BErrorModel b2BErrorModel) {
    b.m(b2BErrorModel, "b2BDetails");
    CartFragment cartFragment = this.cartFragment;
    Bundle bundle = new Bundle();
    bundle.putParcelable("b2b_error", b2BErrorModel);
    B2bPaymentErrorFragment b2bPaymentErrorFragment = new B2bPaymentErrorFragment();
    b2bPaymentErrorFragment.setArguments(bundle);
    // Set to true before the delayed post, and CouponCallback.onResult sets it back to false.
    cartFragment.isDelayedPosted = true;
    b2bPaymentErrorFragment.listener = new B2BErrorActions(cartFragment);
    Handler handler = new Handler(Looper.getMainLooper());
    // The sheet is not shown here. It goes with the fragment to MultiTaskRunnable, posted 400 ms
    // later through a Handler on the main looper, so that runnable runs on the main thread
    // whatever thread called this method.
    handler.postDelayed(new MultiTaskRunnable(b2bPaymentErrorFragment, cartFragment), 400L);
  }

  // The payment page opened from the cart keeps its price summary itself: the cart has none to move.
  @Override
  public final void showPriceSummary() {
  }

  @Override
  public final void showVipPriceSummaryBelow() {
  }

  @Override
  public final void showVipPriceSummaryAbove() {
  }
}
