/*
 * Observes a stream of Boolean values for GiftCardPreviewFragment. Each change pushes a new
 * CartFragment whose arguments mark the source as e_gift_card, and navigation happens on every
 * call whichever Boolean arrives.
 */
package com.app.pepperfry.giftcard.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.common.navigation.Navigator;

public final class GiftCardCartObserver implements Observer {
    public final GiftCardPreviewFragment fragment;

    public GiftCardCartObserver(GiftCardPreviewFragment giftCardPreviewFragment) {
        this.fragment = giftCardPreviewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        GiftCardPreviewFragment giftCardPreviewFragment = this.fragment;
        // A non-Boolean value fails this cast with ClassCastException, while null passes through.
        Boolean bool = (Boolean) obj;
        int i = GiftCardPreviewFragment.STATE_FLAGS;
        ch.qos.logback.core.pattern.util.b.m(giftCardPreviewFragment, "this$0");
        // Open the cart for the gift card purchase, not as a buy-now flow
        Bundle bundle = new Bundle();
        bundle.putString("event_source", "e_gift_card");
        bundle.putBoolean("buy_now", false);
        Fragment cartFragment = new CartFragment();
        // Arguments are attached before the fragment is handed to the navigator, because
        // setArguments is rejected once a fragment's state has been saved.
        cartFragment.setArguments(bundle);
        Navigator.INSTANCE.replaceFragment(cartFragment, true);
    }
}
