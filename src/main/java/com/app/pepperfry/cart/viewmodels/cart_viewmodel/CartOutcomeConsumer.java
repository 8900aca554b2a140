/*
 * Routes an Rx callback into a CartViewModel. With caseId 0 the item is a Throwable and goes to
 * onError. With any other value it is a CartMainModel: "success" is posted to message and the
 * model to cartData.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.kbase.KBaseViewModel;

public final class CartOutcomeConsumer implements io.reactivex.functions.Consumer {
    /**
     * 0 selects the error path; every other value selects the success path.
     */
    public final int caseId;
    public final CartViewModel address;

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                KBaseViewModel kBaseViewModel = this.address;
                Throwable throwable = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(kBaseViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(throwable, "it");
                kBaseViewModel.onError(throwable);
                break;
            default:
                CartViewModel cartViewModel = this.address;
                CartMainModel cartMainModel = (CartMainModel) obj;
                ch.qos.logback.core.pattern.util.b.m(cartViewModel, "this$0");
                // message is posted before cartData. postValue lets this run on a background
                // scheduler while the values reach observers on the main thread.
                cartViewModel.message.postValue("success");
                cartViewModel.cartData.postValue(cartMainModel);
                break;
        }
    }

    public CartOutcomeConsumer(CartViewModel cartViewModel, int callback) {
        this.caseId = callback;
        this.address = cartViewModel;
    }
}
