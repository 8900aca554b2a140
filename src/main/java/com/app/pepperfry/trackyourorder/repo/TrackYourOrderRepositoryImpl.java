/*
 * Implements TrackYourOrderRepository by handing every call straight to the injected
 * TrackOrderApi, with no caching, mapping or threading of its own, so callers get the service's
 * Single unchanged.
 */
package com.app.pepperfry.trackyourorder.repo;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormRequestModel;
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormResponseModel;
import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneResponse;

import io.reactivex.Single;

public final class TrackYourOrderRepositoryImpl implements TrackYourOrderRepository {

  /**
   * Set once in the constructor and shared by all the repository calls.
   */
  public final TrackOrderApi service;

  public TrackYourOrderRepositoryImpl(final TrackOrderApi service) {
    b.m(service, "service");
    this.service = service;
  }

  @Override
  public final Single<RemoteResponse<MilestoneResponse>> getMilestones(final String url) {
    // Only the url-based methods pass their argument through b.m first; saveGuestForm and getItem
    // forward theirs without that step.
    b.m(url, "url");
    return this.service.fetchMilestoneUrl(url);
  }

  @Override
  public final Single<RemoteResponse<GuestFormResponseModel>> getGuestFormByUrl(
      final String url) {
    b.m(url, "url");
    return this.service.fetchGuestTrackUrl(url);
  }

  @Override
  public final Single<RemoteResponse<GuestFormResponseModel>> saveGuestForm(
      final GuestFormRequestModel requestModel) {
    return this.service.trackGuestOrder(requestModel);
  }

  @Override
  public final Single<RemoteResponse<TyoItemResponseModel>> getItem(
      final String orderId, final String itemId) {
    return this.service.getItemSummary(orderId, itemId);
  }

  @Override
  public final Single<RemoteResponse<TyoItemResponseModel>> getItemByUrl(
      final String url) {
    b.m(url, "url");
    return this.service.fetchItemTrackUrl(url);
  }
}
