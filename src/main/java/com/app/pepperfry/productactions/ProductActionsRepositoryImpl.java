/*
 * Implements the repository by passing each action straight to the ProductApi given at
 * construction. It adds no caching, retry or threading of its own, so subscribers pick the
 * schedulers. The Singles returned are the ones the service builds, so their laziness and error
 * behaviour are the service's.
 */
package com.app.pepperfry.productactions;

import com.app.pepperfry.cart.models.cart_models.DeleteCartRequestModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.productactions.models.AddToWishlistRequest;
import com.app.pepperfry.productactions.models.AddedItemsResponse;
import com.app.pepperfry.productactions.models.CartActionResponse;
import com.app.pepperfry.productactions.models.CartItemRequest;
import com.app.pepperfry.productactions.models.RemoveFromCartRequest;
import com.app.pepperfry.vip.models.requestModel.AddToWishlistBody;

public final class ProductActionsRepositoryImpl implements ProductActionsRepository {
    /**
     * The only dependency, also exposed through getApi.
     */
    public final ProductApi service;

    public ProductActionsRepositoryImpl(ProductApi productApi) {
        this.service = productApi;
    }

    @Override
    public ProductApi getApi() {
        return service;
    }

    @Override
    public com.app.pepperfry.kbase.scheduler.SchedulerProvider getSchedulers() {
        // The schedulers come from a static companion accessor, not from this instance, so they do
        // not depend on the service passed in.
        return ch.qos.logback.core.net.d.Companion.getScheduler();
    }

    @Override
    public io.reactivex.Single<RemoteResponse<CartActionResponse>> deleteCartItem(String productId, DeleteCartRequestModel deleteCartRequestModel) {
        return this.service.deleteCartItem(productId, deleteCartRequestModel);
    }

    @Override
    public io.reactivex.Single<RemoteResponse<kotlin.Unit>> removeFromWishlist(String productId) {
        return this.service.removeFromWishlist(productId);
    }

    @Override
    public io.reactivex.Single<RemoteResponse<CartActionResponse>> removeFromCart(RemoveFromCartRequest removeFromCartRequest) {
        // The single-item name maps onto the service's multi-item call. The request carries a list
        // of product ids, so one call can remove several.
        return this.service.removeMultipleFromCart(removeFromCartRequest);
    }

    @Override
    public io.reactivex.Single<RemoteResponse<CartActionResponse>> addToWishlist(AddToWishlistRequest addToWishlistRequest) {
        return this.service.addToWishlist(addToWishlistRequest);
    }

    @Override
    public io.reactivex.Single<RemoteResponse<AddedItemsResponse>> addToCart(CartItemRequest cartItemRequest) {
        return this.service.addToCart(cartItemRequest);
    }

    @Override
    public io.reactivex.Single addProductToWishlist(AddToWishlistBody addToWishlistBody) {
        // Unlike the other calls, this one passes a full endpoint address to the service along
        // with the body, so the target is fixed here rather than by the service's own route.
        return this.service.addProductToWishlist("https://appapi.shop.example/checkout-api/wishlist/addProductToWishlist", addToWishlistBody);
    }
}
