/*
 * Acts as the map step and the error consumer for a cart summary stream: apply syncs the coupon
 * codes and the item list into the view model's store, and accept routes errors to the view model.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.util.PfStore;

import java.util.ArrayList;

public final class CartSummaryUpdater implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final CartViewModel viewModel;

    public CartSummaryUpdater(CartViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public Object apply(Object o) {
        CartViewModel vm = this.viewModel;
        CartResponse it = (CartResponse) o;

        b.m(vm, "this$0");
        b.m(it, "it");

        PfStore store = vm.store;
        ArrayList<String> couponCodes = it.getCouponCodes();
        // A mutable copy of the coupon codes is stored, and a null list is passed on as null
        // rather than as an empty list.
        store.setCouponCodes(couponCodes == null ? null : kotlin.collections.CollectionsKt.toMutableList(couponCodes));

        // When the list passes the non-empty check, items are set with 2 as the second argument.
        // Otherwise the stored items are cleared, so removing the last item leaves the store with
        // no items.
        if (FormatExtensionsKt.isNotEmptyList(it.getCartItems())) {
            vm.store.setCartItems(it.getCartItems(), 2);
        } else {
            vm.store.clearCartItems();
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
