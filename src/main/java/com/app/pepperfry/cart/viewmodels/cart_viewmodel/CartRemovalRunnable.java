/*
 * Runnable with two branches picked by caseId. With 0 it posts the item-removed message to a
 * CartViewModel. With any other value it calls runPendingAction on an OrderStatusFragment, so
 * address must be of the type the chosen branch casts to.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import android.content.Context;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.checkout.fragment.OrderStatusFragment;

public final class CartRemovalRunnable implements Runnable {
    /**
     * 0 selects the cart message; every other value selects the order status branch.
     */
    public final int caseId;
    public final Object address;

    public CartRemovalRunnable(Object manager, int callback) {
        this.caseId = callback;
        this.address = manager;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                CartViewModel cartViewModel = (CartViewModel) this.address;
                ch.qos.logback.core.pattern.util.b.m(cartViewModel, "this$0");
                Context applicationContext = PfApplication.instance.getApplicationContext();
                // The key "remove_from_cart" is always sent, while the text is null when the
                // application context is null.
                cartViewModel.messages.postValue(new kotlin.Pair<>("remove_from_cart", applicationContext == null ? null : applicationContext.getString(R.string.item_removed_from_cart)));
                break;
            default:
                ((OrderStatusFragment) this.address).runPendingAction();
                break;
        }
    }
}
