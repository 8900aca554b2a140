/*
 * Fetches the recently viewed payload from WishlistApi and narrows the API's stream to a Single,
 * so callers get exactly one response or one error.
 */
package com.app.pepperfry.recentlyviewed;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.recentlyviewed.contract.RecentlyViewedRepository;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponse;
import com.app.pepperfry.wishlist.WishlistApi;

import io.reactivex.Single;

public final class RecentlyViewedRepositoryImpl implements RecentlyViewedRepository {

    public final WishlistApi service;

    public RecentlyViewedRepositoryImpl(WishlistApi service) {
        ch.qos.logback.core.pattern.util.b.m(service, "service");
        this.service = service;
    }

    @Override
    public Single<RemoteResponse<RecentlyViewedResponse>> getRecentlyViewed() {
        // singleOrError fails the Single if the source emits no item or more than one item.
        return service.getRecentlyViewed().singleOrError();
    }
}
