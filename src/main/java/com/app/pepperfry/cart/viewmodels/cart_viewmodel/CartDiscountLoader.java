/*
 * Merges a partial cart response into the view model's current full cart, then posts the result
 * back as cart data. apply does the merge and accept publishes it.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.data.observables.CartResponse;

public final class CartDiscountLoader implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final CartViewModel viewModel;

    public CartDiscountLoader(CartViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public Object apply(Object value) {
        CartViewModel vm = this.viewModel;
        CartResponse it = (CartResponse) value;

        b.m(vm, "this$0");
        b.m(it, "it");
        CartMainModel cartModel = vm.cartData.getValue();
        CartMainModel result;
        // Before any full cart has loaded, this step returns null instead of building a cart from
        // the partial response.
        if (cartModel != null) {
            vm.mergePartialCart(it, cartModel);
            // The returned model is the same instance that cartData already held, now merged with
            // the response.
            result = cartModel;
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public void accept(Object value) {
        CartViewModel vm = this.viewModel;
        CartMainModel it = (CartMainModel) value;

        b.m(vm, "this$0");
        // postValue lets this run off the main thread, and a null result is posted as it is.
        vm.cartData.postValue(it);
    }
}
