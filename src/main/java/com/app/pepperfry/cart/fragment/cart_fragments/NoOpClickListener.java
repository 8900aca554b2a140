/*
 * A shared click listener reached through INSTANCE; its onClick only reads CartFragment.FACTORY
 * and otherwise ignores the click.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        CartFragment.CartFragmentFactory cartFragmentFactory = CartFragment.FACTORY;
    }
}
