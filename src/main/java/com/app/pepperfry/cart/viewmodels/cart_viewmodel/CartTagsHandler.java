/*
 * Handles a cart response in two steps. apply writes the coupon codes and items to the PfStore
 * singleton and adds each item id to the view model's store. accept then posts the response as
 * partial cart data and schedules a CartRemovalRunnable on the main thread.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import android.os.Handler;
import android.os.Looper;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.util.PfStore;

import java.util.ArrayList;
import java.util.List;

public final class CartTagsHandler implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final CartViewModel viewModel;

    public CartTagsHandler(CartViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final Object apply(Object value) {
        CartViewModel vm = this.viewModel;
        CartResponse it = (CartResponse) value;

        b.m(vm, "this$0");
        b.m(it, "it");

        ArrayList<String> couponsList = it.getCouponCodes();
        List<CartItemModel> items = it.getCartItems();

        // Unlike CartSummaryUpdater, this writes through PfStore.getInstance() and passes the
        // coupon list without copying it, even when it is null.
        PfStore.getInstance().setCouponCodes(couponsList);
        if (FormatExtensionsKt.isNotEmptyList(items)) {
            PfStore.getInstance().setCartItems(items, 2);
        } else {
            PfStore.getInstance().clearCartItems();
        }

        // Each item id of the answer is also added to the view model's store, and a null list adds nothing.
        if(it.getItemIds()!=null){
            for (String code : it.getItemIds()) {
                vm.store.addItemId(code);
            }
        }
        return it;
    }

    @Override
    public final void accept(Object value) {
        CartViewModel vm = this.viewModel;
        CartResponse response = (CartResponse) value;

        b.m(vm, "this$0");
        // The partial cart is posted first. The CartRemovalRunnable, with 0 as its second
        // argument, runs on the main looper 200 ms later.
        vm.partialCartData.postValue(response);
        (new Handler(Looper.getMainLooper())).postDelayed((Runnable) (new CartRemovalRunnable(vm, 0)), 200L);
    }
}
