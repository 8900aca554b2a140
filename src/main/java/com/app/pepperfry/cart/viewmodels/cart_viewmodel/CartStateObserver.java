/*
 * Observes a cart response LiveData and, on each change, runs the view model's static merge into
 * the owning mediator.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartResponse;

public final class CartStateObserver implements Observer {
    public final CartViewModel viewModel;
    public final MediatorLiveData owner;

    public CartStateObserver(CartViewModel vm, MediatorLiveData owner) {
        this.viewModel = vm;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        CartViewModel vm = this.viewModel;
        CartResponse response = (CartResponse) o;

        b.m(vm, "this$0");
        // This is the same merge the full-cart observer runs. The changed response is not passed
        // to it.
        CartViewModel.mergeCartData(vm, owner);
    }
}
