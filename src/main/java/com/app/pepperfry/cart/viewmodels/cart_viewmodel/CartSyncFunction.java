/*
 * Bridges an RxJava cart stream to one CartViewModel. As a Function it copies a CartResponse's
 * item ids and items into the view model's cartStore and then passes the same response on. As a
 * Consumer it hands a Throwable to the view model's handleError. Both paths act on the owner given
 * at construction.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;

import ch.qos.logback.core.pattern.util.b;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class CartSyncFunction implements Consumer, Function {
    public final CartViewModel owner;

    public CartSyncFunction(CartViewModel cartViewModel) {
        this.owner = cartViewModel;
    }

    // Mirrors the item ids and items of the response into the view model's cart store
    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        CartViewModel cartViewModel = this.owner;
        CartResponse cartResponse = (CartResponse) obj;
        b.m(cartViewModel, "this$0");
        b.m(cartResponse, "it");
        // The store changes only when isNotEmptyList accepts the id list. Otherwise the response
        // is returned as is and cartStore keeps its previous contents.
        if (FormatExtensionsKt.isNotEmptyList(cartResponse.getItemIds())) {
            cartViewModel.cartStore.setItemIds(kotlin.collections.CollectionsKt.toMutableList(cartResponse.getItemIds()));
            // With ids but no items, clearItems is called in place of setItems.
            if (FormatExtensionsKt.isNotEmptyList(cartResponse.getCartItems())) {
                cartViewModel.cartStore.setItems(cartResponse.getCartItems(), 2);
            } else {
                cartViewModel.cartStore.clearItems();
            }
            // After setItemIds has replaced the list, each id is also passed to addItemId, in
            // response order.
            for (String id : cartResponse.getItemIds()) {
                cartViewModel.cartStore.addItemId(id);
            }
        }
        // The same response object is returned, so later operators receive it after the store
        // update.
        return cartResponse;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object th) {
        CartViewModel cartViewModel = this.owner;
        Throwable it = (Throwable) th;
        b.m(cartViewModel, "this$0");
        b.l(it, "it");
        cartViewModel.handleError(it);
    }
}
