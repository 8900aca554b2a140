/*
 * Loads wishlist pages through the injected WishlistApi, turning the API's stream for a page into
 * the Single that the repository contract returns.
 */
package com.app.pepperfry.wishlist;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.wishlist.model.WishlistResponse;

import io.reactivex.Single;

public final class WishlistRepositoryImpl implements WishlistRepository {

    public final WishlistApi service;

    public WishlistRepositoryImpl(WishlistApi service) {
        b.m(service, "service");
        this.service = service;
    }

    @Override
    public final Single<RemoteResponse<WishlistResponse>> fetchWishlist(int page) {
        // singleOrError succeeds only when the stream emits exactly one response; an empty stream
        // or a second item ends the Single in an error.
        return service.getWishlistItems(page).singleOrError();
    }
}
