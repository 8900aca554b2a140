/*
 * Acts as the map step and the error consumer for a cart stream: apply stores the response's items
 * and passes the response on, and accept routes errors to the view model.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;

public final class CartItemsUpdater implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final CartViewModel viewModel;

    public CartItemsUpdater(CartViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public Object apply(Object o) {
        CartViewModel vm = this.viewModel;
        CartResponse it = (CartResponse) o;

        b.m(vm, "this$0");
        b.m(it, "it");
        // Stored items are replaced, with 1 as the second argument, only when the list passes the
        // non-empty check. Otherwise the previous items stay in the store, whereas
        // CartSummaryUpdater clears them.
        if (FormatExtensionsKt.isNotEmptyList(it.getCartItems())) {
            vm.store.setCartItems(it.getCartItems(), 1);
        }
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
