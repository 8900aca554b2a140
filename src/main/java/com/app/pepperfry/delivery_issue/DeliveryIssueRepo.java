package com.app.pepperfry.delivery_issue;

import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.productactions.models.RemoveFromCartRequest;

import io.reactivex.k;

/**
 * Supplies delivery issues for a cart request, wrapped in a RemoteResponse.
 */
public interface DeliveryIssueRepo {

    k<RemoteResponse<CartResponse>> fetchIssues(RemoveFromCartRequest request);
}
