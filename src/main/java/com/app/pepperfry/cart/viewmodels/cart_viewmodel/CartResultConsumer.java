package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.kbase.KBaseViewModel;

/**
 * caseId 0 treats the item as a CartMainModel and publishes it as the loaded cart (ending the loading state). Any other value treats it
 * as a Throwable and sends it to onError. This lets one class serve as both the success and the
 * error callback.
 */
public final class CartResultConsumer implements io.reactivex.functions.Consumer {
    public final int caseId;
    public final CartViewModel address;

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                CartViewModel cartViewModel = this.address;
                CartMainModel cartMainModel = (CartMainModel) obj;
                ch.qos.logback.core.pattern.util.b.m(cartViewModel, "this$0");
                cartViewModel.updateCartState(cartMainModel);
                break;
            default:
                KBaseViewModel kBaseViewModel = this.address;
                Throwable throwable = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(kBaseViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(throwable, "it");
                kBaseViewModel.onError(throwable);
                break;
        }
    }

    public CartResultConsumer(CartViewModel cartViewModel, int callback) {
        this.caseId = callback;
        this.address = cartViewModel;
    }
}
