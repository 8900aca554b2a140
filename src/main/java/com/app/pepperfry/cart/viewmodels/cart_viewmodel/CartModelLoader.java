/*
 * apply merges a partial response into the current full cart, as the other loaders do. accept
 * differs: it posts the raw partial response to partialCartData rather than the merged cart.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.data.observables.CartMainModel;

public final class CartModelLoader implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final CartViewModel viewModel;

    public CartModelLoader(CartViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public Object apply(Object value) {
        CartViewModel vm = this.viewModel;
        CartResponse it = (CartResponse) value;

        b.m(vm, "this$0");
        b.m(it, "it");
        CartMainModel cartModel = (CartMainModel) vm.cartData.getValue();
        CartMainModel result;
        // Before any full cart has loaded, this step returns null. Otherwise it returns the
        // cartData instance after the merge.
        if (cartModel != null) {
            vm.mergePartialCart(it, cartModel);
            result = cartModel;
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public void accept(Object value) {
        CartViewModel vm = this.viewModel;
        CartResponse response = (CartResponse) value;

        b.m(vm, "this$0");
        // accept expects a CartResponse, not the merged model from apply, so it must be subscribed
        // to a stream of raw responses.
        vm.partialCartData.postValue(response);
    }
}
