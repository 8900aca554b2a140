package com.app.pepperfry.writetous.query;

import io.reactivex.k;

import java.util.HashMap;
import java.util.List;

import okhttp3.e0;
import okhttp3.y;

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

    k<RemoteResponse<QueryListResponse>> fetchQueryList();

    k<RemoteResponse<QueryResponse>> submitQuery(List<y.c> files,
                                      HashMap<String, e0> data);

    /**
     * Takes the same OrderDetails input as fetchEscalationProducts, but the two go to different
     * endpoints.
     */
    k<RemoteResponse<QueryDetailsResponse>> fetchOrderDetails(OrderDetails details);

    k<RemoteResponse<WtuProductNameModel>> fetchEscalationProducts(OrderDetails details);
}
