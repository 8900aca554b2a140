package com.app.pepperfry.writetous.query;

import java.util.HashMap;
import java.util.List;

import io.reactivex.k;
import okhttp3.e0;
import okhttp3.y;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.writetous.WriteToUsApi;
import com.app.pepperfry.writetous.escalate.model.WtuProductNameModel;
import com.app.pepperfry.writetous.query.models.OrderDetails;
import com.app.pepperfry.writetous.query.models.QueryDetailsResponse;
import com.app.pepperfry.writetous.query.models.QueryListResponse;
import com.app.pepperfry.writetous.query.models.QueryResponse;

/**
 * Maps each repository call onto a single WriteToUsApi endpoint, with no extra processing.
 */
public final class QueryRepositoryImpl implements QueryRepository {

    public final WriteToUsApi service;

    public QueryRepositoryImpl(WriteToUsApi service) {
        b.m(service, "service");
        this.service = service;
    }

    @Override
    public final k<RemoteResponse<QueryListResponse>> fetchQueryList() {
        // The reason list comes from the complaint form endpoint.
        return service.getComplaintForm();
    }

    @Override
    public final k<RemoteResponse<QueryResponse>> submitQuery(List<y.c> files, HashMap<String, e0> data) {
        // Submitting a query creates a complaint, whereas an escalation updates one.
        return service.createComplaint(files, data);
    }

    @Override
    public final k<RemoteResponse<QueryDetailsResponse>> fetchOrderDetails(OrderDetails details) {
        b.m(details, "model");
        // Sent to checkProductComplaint, while fetchEscalationProducts sends the same kind of
        // input to checkOrderComplaint.
        return service.checkProductComplaint(details);
    }

    @Override
    public final k<RemoteResponse<WtuProductNameModel>> fetchEscalationProducts(
            OrderDetails orderDetails) {
        b.m(orderDetails, "orderDetails");
        return service.checkOrderComplaint(orderDetails);
    }
}
