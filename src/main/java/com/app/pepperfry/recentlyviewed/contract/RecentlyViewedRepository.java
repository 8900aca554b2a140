/*
 * Source of the recently viewed payload as a one-shot Single wrapping a RemoteResponse;
 * RecentlyViewedRepositoryImpl implements it over WishlistApi.
 */
package com.app.pepperfry.recentlyviewed.contract;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponse;

import io.reactivex.Single;

public interface RecentlyViewedRepository {
    Single<RemoteResponse<RecentlyViewedResponse>> getRecentlyViewed();
}
