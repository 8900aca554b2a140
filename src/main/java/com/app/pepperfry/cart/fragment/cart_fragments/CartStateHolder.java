/*
 * Extends LmsScrollListener without overriding anything, and only keeps the CartFragment and its
 * ImpressionHolder in fields for code that reads them.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import com.app.pepperfry.lms.LmsScrollListener;

public final class CartStateHolder extends LmsScrollListener {
  public final CartFragment cartFragment;
  public final CartFragment.ImpressionHolder cartState;

  public CartStateHolder(CartFragment cartFragment, CartFragment.ImpressionHolder impressionHolder) {
    this.cartFragment = cartFragment;
    this.cartState = impressionHolder;
  }
}
