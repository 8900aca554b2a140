/*
 * Backs DeliveryIssueRepo with the WishlistApi given at construction, and forwards each call to it
 * unchanged.
 */
package com.app.pepperfry.delivery_issue;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.PartialCartMainResponseModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.productactions.models.RemoveFromCartRequest;

import io.reactivex.Single;

public final class DeliveryIssueRepoImpl implements DeliveryIssueRepo {
    public final WishlistApi service;

    public DeliveryIssueRepoImpl(WishlistApi wishlistApi) {
        b.m(wishlistApi, "service");
        this.service = wishlistApi;
    }

    /**
     * Returns the API's Single as it is, with no scheduling, mapping or error handling added, so
     * the caller picks the threads and handles failures.
     */
    @Override
    public Single<RemoteResponse<PartialCartMainResponseModel>> addToWishlist(RemoveFromCartRequest request) {
        return service.addToWishlist(request);
    }
}
