package com.app.pepperfry.delivery_issue;

import com.app.pepperfry.data.observables.PartialCartMainResponseModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.productactions.models.RemoveFromCartRequest;

import io.reactivex.Single;

/**
 * Moves the delivery-issue items to the wishlist, wrapped in a RemoteResponse.
 */
public interface DeliveryIssueRepo {

    Single<RemoteResponse<PartialCartMainResponseModel>> addToWishlist(RemoveFromCartRequest request);
}
