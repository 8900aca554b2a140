/*
 * Declares the cart and wishlist actions on a product. Each action returns an RxJava Single that
 * yields one answer wrapped in RemoteResponse; addProductToWishlist returns a raw Single instead.
 * Implementations also hand out the service and schedulers, so a caller can build and schedule a
 * request of its own.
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

public interface ProductActionsRepository {
    /** The service the actions call, for a caller that makes its own request. */
    ProductApi getApi();

    /** The app's schedulers, for a caller that makes its own request. */
    com.app.pepperfry.kbase.scheduler.SchedulerProvider getSchedulers();

    /**
     * Takes the product id and a request model together, so the service can address one cart line
     * and still send a body.
     */
    io.reactivex.Single<RemoteResponse<CartActionResponse>> deleteCartItem(String productId, DeleteCartRequestModel deleteCartRequestModel);

    /**
     * The answer carries Unit, so success means only that the RemoteResponse arrived; there is no
     * payload to read.
     */
    io.reactivex.Single<RemoteResponse<kotlin.Unit>> removeFromWishlist(String productId);

    io.reactivex.Single<RemoteResponse<CartActionResponse>> removeFromCart(RemoveFromCartRequest removeFromCartRequest);

    io.reactivex.Single<RemoteResponse<CartActionResponse>> addToWishlist(AddToWishlistRequest addToWishlistRequest);

    io.reactivex.Single<RemoteResponse<AddedItemsResponse>> addToCart(CartItemRequest cartItemRequest);

    /**
     * The Single is raw, so the element type is unchecked here and a subscriber must cast what it
     * receives.
     */
    io.reactivex.Single addProductToWishlist(AddToWishlistBody addToWishlistBody);
}
