/*
 * Implements the query repository over WriteToUsApi. Four calls pass their arguments straight to
 * the API and return its Single, while reviseOrderIdStatus blocks on the escalation products call
 * to check an order id. An AtomicBoolean is set for the length of that check so
 * isRequestInProgress can report it from another thread.
 */
package com.app.pepperfry.writetous.query;

import java.util.HashMap;
import java.util.List;

import com.app.pepperfry.writetous.escalate.model.WtuProductModel;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.writetous.WriteToUsApi;
import com.app.pepperfry.writetous.escalate.model.WtuProductNameModel;
import com.app.pepperfry.writetous.query.models.OrderDetails;
import com.app.pepperfry.writetous.query.models.QueryDetailsResponse;
import com.app.pepperfry.writetous.query.models.QueryListResponse;
import com.app.pepperfry.writetous.query.models.QueryResponse;

public final class QueryRepositoryImpl implements QueryRepository {

    public final WriteToUsApi service;
    /**
     * Set by reviseOrderIdStatus and read by isRequestInProgress; it reflects any check in
     * progress, whatever state is passed in.
     */
    private final AtomicBoolean checkingOrder = new AtomicBoolean(false);

    public QueryRepositoryImpl(WriteToUsApi service) {
        b.m(service, "service");
        this.service = service;
    }

    @Override
    public final Single<RemoteResponse<QueryListResponse>> fetchQueryList() {
        return service.getComplaintForm();
    }

    @Override
    public final Single<RemoteResponse<QueryResponse>> submitQuery(List<MultipartBody.Part> files, HashMap<String, RequestBody> data) {
        return service.createComplaint(files, data);
    }

    @Override
    public final Single<RemoteResponse<QueryDetailsResponse>> fetchOrderDetails(OrderDetails details) {
        b.m(details, "model");
        return service.checkProductComplaint(details);
    }

    @Override
    public final Single<RemoteResponse<WtuProductNameModel>> fetchEscalationProducts(
            OrderDetails orderDetails) {
        b.m(orderDetails, "orderDetails");
        return service.checkOrderComplaint(orderDetails);
    }

    @Override
    public final boolean isRequestInProgress(QueryReasonScreenStateModel state) {
        return checkingOrder.get();
    }

    @Override
    public final List<WtuProductModel> reviseOrderIdStatus(String orderId, QueryReasonScreenStateModel state) {
        checkingOrder.set(true);
        // Starts empty, so an error or a missing list still yields an empty product list.
        List<WtuProductModel> products = Collections.emptyList();
        try {
            RemoteResponse<WtuProductNameModel> response = fetchEscalationProducts(new OrderDetails(
                    state.getSelectedReasonName(), state.getSelectedTypeName(), state.getSelectedSubTypeName(),
                    orderId, null, null, 48)).blockingGet();
            WtuProductNameModel data = response == null ? null : response.getData();
            if (data != null && data.getList() != null) {
                products = data.getList();
            }
            // Any non-null data counts as verified, even with a null or empty product list.
            state.setOrderIdVerified(data != null);
        } catch (RuntimeException e) {
            state.setOrderIdVerified(false);
        } finally {
            // Cleared in finally, so a failed call never leaves the flag stuck true.
            checkingOrder.set(false);
        }
        ArrayList<String> names = new ArrayList<>();
        for (WtuProductModel product : products) {
            names.add(product.getName());
        }
        state.setProducts(names);
        // The product field shows only when names were found: two products give two names and show
        // it, while none hide it.
        state.setShowProduct(!names.isEmpty());
        return products;
    }
}
