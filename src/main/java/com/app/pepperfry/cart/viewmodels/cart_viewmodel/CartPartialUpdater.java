/*
 * Acts as the map step and the error consumer for a partial cart stream: apply writes the
 * response's items into the store, and accept routes errors to the view model.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.KBaseViewModel;

import java.util.List;

public final class CartPartialUpdater implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final CartViewModel viewModel;

    public CartPartialUpdater(CartViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public Object apply(Object o) {
        CartViewModel vm = this.viewModel;
        CartResponse partialModel = (CartResponse) o;

        b.m(vm, "this$0");
        b.m(partialModel, "partialModel");
        List<CartItemModel> items = partialModel.getCartItems();
        // A null item list leaves the store untouched. An empty but non-null list is still
        // written, as a mutable copy with 2 as the second argument.
        if (items != null) {
            vm.store.setCartItems(kotlin.collections.CollectionsKt.toMutableList(items), 2);
        }

        // The response itself is returned, not the copied list.
        return partialModel;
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
