/*
 * Declares the order network calls as RxJava Singles wrapping a RemoteResponse. Nine of the twelve
 * abstract calls have a default alias that forwards to them; fetchReturnRequest,
 * fetchOrderTimeline and cancelItem have none.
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
 * Remote calls for orders. Each returns a Single of RemoteResponse wrapping the model, and most take a
 * full URL rather than building one.
 */
public interface OrderRemoteSource {

    /**
     * Takes an order id. cancelPendingOrder forwards here, and the adapter serves it with
     * OrderApi.cancelOrder.
     */
    public io.reactivex.Single<RemoteResponse<CancelPendingOrder>> fetchOrderDetails(String id);

    /**
     * Sends the guest form model; fetchGuestOrderDetails is its alias.
     */
    public Single<RemoteResponse<MyOrderMainModel>> trackGuestOrder(GuestFormRequestModel note);

    /**
     * Yields return reasons, and getReturnReasons forwards here.
     */
    public Single<RemoteResponse<ArrayList<ReturnReason>>> fetchOrders(String url);

    /**
     * Yields a TrackOrderModel; getTrackOrderStatus is its alias.
     */
    public Single<RemoteResponse<TrackOrderModel>> fetchOrderSummary(String url);

    /**
     * Yields milestones; getSubStatus is its alias.
     */
    public Single<RemoteResponse<MilestoneResponseModel>> fetchOrderItems(String url);

    /**
     * Yields cancel-item info; fetchCancelItemInfo is its alias.
     */
    public Single<RemoteResponse<ItemCancelModel>> fetchOrderStatus(String url);

    /**
     * Yields an AddedItemsModel; reorder is its alias.
     */
    public Single<RemoteResponse<AddedItemsModel>> fetchOrderInvoice(String url);

    public Single<RemoteResponse<MyOrderMainModel>> fetchOrderByUrl(String url);

    /**
     * Takes a request body rather than a URL and has no alias.
     */
    public Single<RemoteResponse<ReturnRequestResponse>> fetchReturnRequest(ReturnRequestBody request);

    /**
     * The model is kotlin.Unit, so only the RemoteResponse wrapper carries anything to read.
     */
    public Single<RemoteResponse<kotlin.Unit>> fetchOrderTimeline(String url);

    /**
     * Takes multipart parts and a field map of RequestBody values; uploadReturnRequest is its
     * alias.
     */
    public Single<RemoteResponse<OrderWrapper>> uploadReturnImages(List<MultipartBody.Part> docs, HashMap<String, RequestBody> fields);

    public Single<RemoteResponse<CancelItemResponse>> cancelItem(CancelItemRequest request);

    // The names the view model and the screens call, each the same request as the call it names.
    default Single<RemoteResponse<ItemCancelModel>> fetchCancelItemInfo(String url) { return fetchOrderStatus(url); }

    /**
     * Overriding an alias changes only that name, while overriding the abstract call it forwards
     * to changes both names at once.
     */
    default Single<RemoteResponse<MyOrderMainModel>> fetchOrderDetailsByUrl(String url) { return fetchOrderByUrl(url); }

    default Single<RemoteResponse<AddedItemsModel>> reorder(String url) { return fetchOrderInvoice(url); }

    default Single<RemoteResponse<MyOrderMainModel>> fetchGuestOrderDetails(GuestFormRequestModel model) { return trackGuestOrder(model); }

    default Single<RemoteResponse<CancelPendingOrder>> cancelPendingOrder(String orderId) { return fetchOrderDetails(orderId); }

    default Single<RemoteResponse<TrackOrderModel>> getTrackOrderStatus(String url) { return fetchOrderSummary(url); }

    default Single<RemoteResponse<MilestoneResponseModel>> getSubStatus(String url) { return fetchOrderItems(url); }

    default Single<RemoteResponse<ArrayList<ReturnReason>>> getReturnReasons(String url) { return fetchOrders(url); }

    default Single<RemoteResponse<OrderWrapper>> uploadReturnRequest(List<MultipartBody.Part> docs, HashMap<String, RequestBody> fields) { return uploadReturnImages(docs, fields); }
}
