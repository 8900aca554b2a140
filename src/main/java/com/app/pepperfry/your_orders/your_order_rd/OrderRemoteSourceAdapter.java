/*
 * Implements the twelve abstract OrderRemoteSource calls on top of one OrderApi given at
 * construction. Because of that, the interface's default aliases reach OrderApi through these
 * overrides. Several calls land on an OrderApi method with a different name.
 */
package com.app.pepperfry.your_orders.your_order_rd;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormRequestModel;
import com.app.pepperfry.your_orders.models.AddedItemsModel;
import com.app.pepperfry.your_orders.models.CancelItemRequest;
import com.app.pepperfry.your_orders.models.CancelItemResponse;
import com.app.pepperfry.your_orders.models.CancelPendingOrder;
import com.app.pepperfry.your_orders.models.ItemCancelModel;
import com.app.pepperfry.your_orders.models.MilestoneResponseModel;
import com.app.pepperfry.your_orders.models.MyOrderMainModel;
import com.app.pepperfry.your_orders.models.OrderWrapper;
import com.app.pepperfry.your_orders.models.ReturnReason;
import com.app.pepperfry.your_orders.models.ReturnRequestBody;
import com.app.pepperfry.your_orders.models.ReturnRequestResponse;
import com.app.pepperfry.your_orders.models.TrackOrderModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Delegates every OrderRemoteSource call unchanged to the OrderApi call that serves it. No
 * mapping, retry or threading is added here, so any such handling has to wrap these calls.
 */
public final class OrderRemoteSourceAdapter implements OrderRemoteSource {
    /**
     * Set once in the constructor and never replaced; a null service makes every call throw
     * NullPointerException.
     */
    public final OrderApi service;

    public OrderRemoteSourceAdapter(OrderApi service) {
        this.service = service;
    }

    /**
     * Despite its name, this fetches return reasons through fetchReturnReasons, and
     * getReturnReasons also ends up here.
     */
    @Override
    public final Single<RemoteResponse<ArrayList<ReturnReason>>> fetchOrders(String apiUrl) {
        return this.service.fetchReturnReasons(apiUrl);
    }

    /**
     * Maps to OrderApi.trackOrder and yields a TrackOrderModel.
     */
    @Override
    public final Single<RemoteResponse<TrackOrderModel>> fetchOrderSummary(String apiUrl) {
        return this.service.trackOrder(apiUrl);
    }

    /**
     * Maps to fetchMilestones; the result is a MilestoneResponseModel.
     */
    @Override
    public final Single<RemoteResponse<MilestoneResponseModel>> fetchOrderItems(String apiUrl) {
        return this.service.fetchMilestones(apiUrl);
    }

    /**
     * Maps to OrderApi.fetchCancelItemInfo, the same name the interface alias uses.
     */
    @Override
    public final Single<RemoteResponse<ItemCancelModel>> fetchOrderStatus(String apiUrl) {
        return this.service.fetchCancelItemInfo(apiUrl);
    }

    /**
     * Maps to OrderApi.reorder, which returns an AddedItemsModel.
     */
    @Override
    public final Single<RemoteResponse<AddedItemsModel>> fetchOrderInvoice(String apiUrl) {
        return this.service.reorder(apiUrl);
    }

    /**
     * Maps to fetchOrderDetailsByUrl.
     */
    @Override
    public final Single<RemoteResponse<MyOrderMainModel>> fetchOrderByUrl(String url) {
        return this.service.fetchOrderDetailsByUrl(url);
    }

    /**
     * Takes an order id and maps to OrderApi.cancelOrder.
     */
    @Override
    public final Single<RemoteResponse<CancelPendingOrder>> fetchOrderDetails(String orderID) {
        return this.service.cancelOrder(orderID);
    }

    @Override
    public final Single<RemoteResponse<MyOrderMainModel>> trackGuestOrder(GuestFormRequestModel note) {
        return this.service.trackGuestOrder(note);
    }

    /**
     * Sends the body through submitReturnRequest.
     */
    @Override
    public final Single<RemoteResponse<ReturnRequestResponse>> fetchReturnRequest(ReturnRequestBody request) {
        return this.service.submitReturnRequest(request);
    }

    /**
     * Maps to fetchUnit; the response wraps kotlin.Unit and carries no model.
     */
    @Override
    public final Single<RemoteResponse<kotlin.Unit>> fetchOrderTimeline(String url) {
        return this.service.fetchUnit(url);
    }

    /**
     * Passes the parts list and field map on as given.
     */
    @Override
    public final Single<RemoteResponse<OrderWrapper>> uploadReturnImages(List<MultipartBody.Part> docs, HashMap<String, RequestBody> fields) {
        return this.service.uploadReturnImages(docs, fields);
    }

    @Override
    public final Single<RemoteResponse<CancelItemResponse>> cancelItem(CancelItemRequest request) {
        return this.service.cancelItem(request);
    }
}
