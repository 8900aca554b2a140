package com.app.pepperfry.trackyourorder.repo;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormRequestModel;
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormResponseModel;
import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneResponse;

import io.reactivex.k;

/**
 * Data source for order tracking. Each call returns a k of RemoteResponse. The Url variants take a
 * full endpoint URL, while getItem takes order and item ids.
 */
public interface TrackYourOrderRepository {

  k<RemoteResponse<MilestoneResponse>> getMilestones(final String url);

  k<RemoteResponse<GuestFormResponseModel>> getGuestFormByUrl(
      final String url);

  k<RemoteResponse<GuestFormResponseModel>> saveGuestForm(
      final GuestFormRequestModel requestModel);

  k<RemoteResponse<TyoItemResponseModel>> getItem(final String orderId,
      final String itemId);

  k<RemoteResponse<TyoItemResponseModel>> getItemByUrl(
      final String url);

}
