/*
 * Ignores or handles a click according to an integer mode fixed at construction: mode 0 does
 * nothing, and any other mode replaces the current screen with a new WishlistFragment through the
 * shared Navigator2 instance.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.wishlist.fragment.WishlistFragment;

public final class CartClickListener3 implements View.OnClickListener {
    public final int mode;
    /**
     * Shared instances, one for each behaviour.
     */
    public static final CartClickListener3 noOpClick = new CartClickListener3(0);
    public static final CartClickListener3 wishlistClick = new CartClickListener3(1);

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is a no-op. 1 and every other value take the default branch.
        switch (this.mode) {
            case 0:
                return;
            default:
                int i = BaseFragment.ZERO_VALUE;
                Navigator2.instance.replaceFragment(new WishlistFragment(), true);
                return;
        }
    }

    public CartClickListener3(int i) {
        this.mode = i;
    }
}
