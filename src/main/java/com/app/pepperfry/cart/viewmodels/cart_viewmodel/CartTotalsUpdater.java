package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.KBaseViewModel;

/**
 * apply merges a partial response into the current cart model, and accept routes errors to
 * handleError.
 */
public final class CartTotalsUpdater implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final CartViewModel viewModel;

    public CartTotalsUpdater(CartViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public Object apply(Object o) {
        CartViewModel vm = this.viewModel;
        CartResponse it = (CartResponse) o;

        b.m(vm, "this$0");
        b.m(it, "it");
        CartMainModel cartModel = (CartMainModel) vm.cartData.getValue();
        CartMainModel result;
        // The existing model is changed in place and returned. With no model in cartData, null is
        // returned and nothing is merged.
        if (cartModel != null) {
            vm.mergePartialCart(it, cartModel);
            result = cartModel;
        } else {
            result = null;
        }

        return result;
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
