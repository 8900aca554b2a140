/*
 * Acts as the map step and the error consumer for a CartViewModel cart stream. apply writes a
 * loaded cart into the view model's store, refreshes the cart state and passes the same model on.
 * accept hands any error to the view model's error handling.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;

import java.util.Objects;

public final class CartDetailsUpdater implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final CartViewModel viewModel;

    public CartDetailsUpdater(CartViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public Object apply(Object o) {
        CartViewModel vm = this.viewModel;
        CartMainModel it = (CartMainModel) o;

        b.m(vm, "this$0");
        b.m(it, "it");
        // While isUpdating is set, the stored cart details are kept as they are, but the cart info
        // and the cart state below are still refreshed.
        if (!vm.isUpdating) {
            vm.store.setCartDetails(it.getCartDetails());
        }

        String statusText = it.getStatusText();
        if (statusText != null && FormatExtensionsKt.isNotEmptyString(statusText)) {
            // Only checks that the store is set.
            Objects.requireNonNull(vm.store);
        }

        vm.store.cartInfo = it.getCartInfo();
        // The state update runs after the store already holds the new cart info, and the model is
        // returned unchanged, so later steps see the same instance.
        vm.updateCartState(it);
        return it;
    }

    @Override
    public void accept(Object o) {
        KBaseViewModel vm = this.viewModel;
        Throwable it = (Throwable) o;

        b.m(vm, "this$0");
        b.l(it, "it");
        vm.handleError(it);
    }
}
