/*
 * A single 3-second CountDownTimer that hides the cart's message view when it finishes. The tick
 * interval equals the total and onTick is empty, so only onFinish has an effect, and nothing
 * happens until start() is called.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.os.CountDownTimer;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.databinding.CartFragmentBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class CartTimeoutTimer extends CountDownTimer {
  public final CartFragment cartFragment;

  public CartTimeoutTimer(CartFragment cartFragment) {
    super(3000L, 3000L);
    this.cartFragment = cartFragment;
  }

  @Override
  public final void onFinish() {
    CartFragmentBinding cartFragmentBinding = this.cartFragment.binding;
    if (cartFragmentBinding != null) {
      ViewExtensionsKt.hide(cartFragmentBinding.itemsLayout.messageView);
    } else {
      b.w("binding");
      throw null;
    }
  }

  @Override
  public final void onTick(long millisUntilFinished) {
  }
}
