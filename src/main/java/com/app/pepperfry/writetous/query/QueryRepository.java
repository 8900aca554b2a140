package com.app.pepperfry.writetous.query;

import com.app.pepperfry.writetous.escalate.model.WtuProductModel;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;

import io.reactivex.Single;
import java.util.ArrayList;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.writetous.escalate.model.WtuProductNameModel;
import com.app.pepperfry.writetous.query.models.OrderDetails;
import com.app.pepperfry.writetous.query.models.QueryDetailsResponse;
import com.app.pepperfry.writetous.query.models.QueryListResponse;
import com.app.pepperfry.writetous.query.models.QueryResponse;

/**
 * Data source for the query form, covering the reason list, submission, the order detail check and
 * the product lookup.
 */
public interface QueryRepository {

    Single<RemoteResponse<QueryListResponse>> fetchQueryList();

    Single<RemoteResponse<QueryResponse>> submitQuery(List<MultipartBody.Part> files,
                                      HashMap<String, RequestBody> data);

    /**
     * Takes the same OrderDetails input as fetchEscalationProducts, but the two go to different
     * endpoints.
     */
    Single<RemoteResponse<QueryDetailsResponse>> fetchOrderDetails(OrderDetails details);

    Single<RemoteResponse<WtuProductNameModel>> fetchEscalationProducts(OrderDetails details);

    /** Puts the typed order id on the state before it is checked. */
    default QueryReasonScreenStateModel syncOrderIdWithReasonSelection(QueryReasonScreenStateModel state, String orderId) {
        state.setOrderId(orderId);
        return state;
    }

    /** Whether an order check is still running. */
    boolean isRequestInProgress(QueryReasonScreenStateModel state);

    /**
     * Checks the order id for the chosen reason, type and sub type (blocking; called off the main
     * thread). A known order marks the state verified and lists its products; an unknown one clears
     * them. Returns the order's products.
     */
    List<WtuProductModel> reviseOrderIdStatus(String orderId, QueryReasonScreenStateModel state);
}
