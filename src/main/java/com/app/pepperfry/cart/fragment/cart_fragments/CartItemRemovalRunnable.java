/*
 * Defers the removal of one cart item: when run, it hands the stored fragment, position and item
 * model to CartFragment.removeCartItem, so all three values are fixed at construction, not at run
 * time.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import com.app.pepperfry.data.observables.CartItemModel;

public final class CartItemRemovalRunnable implements Runnable {
    public final CartFragment cartFragment;
    public final int position;
    public final CartItemModel cartItemModel;

    public CartItemRemovalRunnable(CartFragment cartFragment, int i2, CartItemModel cartItemModel) {
        this.cartFragment = cartFragment;
        this.position = i2;
        this.cartItemModel = cartItemModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CartFragment.removeCartItem(this.cartFragment, this.position, this.cartItemModel);
    }
}
