/*
 * Observes a cart LiveData and, on each change, runs the view model's static merge into the owning
 * mediator.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import com.app.pepperfry.data.observables.CartMainModel;

public final class CartLiveDataObserver implements Observer {
    public final CartViewModel viewModel;
    public final MediatorLiveData owner;

    public CartLiveDataObserver(CartViewModel vm, MediatorLiveData owner) {
        this.viewModel = vm;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        // The new value is cast but never used, because the merge receives only the view model and
        // the mediator.
        CartMainModel it = (CartMainModel) o;

        CartViewModel.mergeCartData(viewModel, owner);
    }
}
