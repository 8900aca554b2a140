package com.app.pepperfry.trackyourorder.repo;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormRequestModel;
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormResponseModel;
import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneResponse;

import io.reactivex.Single;

/**
 * Data source for order tracking. Each call returns a Single of RemoteResponse. The Url variants take a
 * full endpoint URL, while getItem takes order and item ids.
 */
public interface TrackYourOrderRepository {

  Single<RemoteResponse<MilestoneResponse>> getMilestones(final String url);

  Single<RemoteResponse<GuestFormResponseModel>> getGuestFormByUrl(
      final String url);

  Single<RemoteResponse<GuestFormResponseModel>> saveGuestForm(
      final GuestFormRequestModel requestModel);

  Single<RemoteResponse<TyoItemResponseModel>> getItem(final String orderId,
      final String itemId);

  Single<RemoteResponse<TyoItemResponseModel>> getItemByUrl(
      final String url);

}
