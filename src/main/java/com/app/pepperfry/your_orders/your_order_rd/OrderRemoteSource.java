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

import io.reactivex.k;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Remote calls for orders. Each returns a k of RemoteResponse wrapping the model, and most take a
 * full URL rather than building one.
 */
public interface OrderRemoteSource {

    /**
     * Takes an order id, not a URL.
     */
    public io.reactivex.k<RemoteResponse<CancelPendingOrder>> fetchOrderDetails(String id);

    public k<RemoteResponse<MyOrderMainModel>> trackGuestOrder(GuestFormRequestModel note);

    public k<RemoteResponse<ArrayList<ReturnReason>>> fetchOrders(String url);

    public k<RemoteResponse<TrackOrderModel>> fetchOrderSummary(String url);

    public k<RemoteResponse<MilestoneResponseModel>> fetchOrderItems(String url);

    public k<RemoteResponse<ItemCancelModel>> fetchOrderStatus(String url);

    public k<RemoteResponse<AddedItemsModel>> fetchOrderInvoice(String url);

    public k<RemoteResponse<MyOrderMainModel>> fetchOrderByUrl(String url);

    /**
     * Takes a request body rather than a URL, unlike the fetch-by-URL calls.
     */
    public k<RemoteResponse<ReturnRequestResponse>> fetchReturnRequest(ReturnRequestBody request);

    public k<RemoteResponse<kotlin.Unit>> fetchOrderTimeline(String url);

    /**
     * Images go as multipart parts, and the other form fields go as request bodies keyed by name.
     */
    public k<RemoteResponse<OrderWrapper>> uploadReturnImages(List<MultipartBody.Part> docs, HashMap<String, RequestBody> fields);

    public k<RemoteResponse<CancelItemResponse>> cancelItem(CancelItemRequest request);

    // The names the view model and the screens call, each the same request as the call it names.
    default k<RemoteResponse<ItemCancelModel>> fetchCancelItemInfo(String url) { return fetchOrderStatus(url); }

    default k<RemoteResponse<MyOrderMainModel>> fetchOrderDetailsByUrl(String url) { return fetchOrderByUrl(url); }

    default k<RemoteResponse<AddedItemsModel>> reorder(String url) { return fetchOrderInvoice(url); }

    default k<RemoteResponse<MyOrderMainModel>> fetchGuestOrderDetails(GuestFormRequestModel model) { return trackGuestOrder(model); }

    default k<RemoteResponse<CancelPendingOrder>> cancelPendingOrder(String orderId) { return fetchOrderDetails(orderId); }

    default k<RemoteResponse<TrackOrderModel>> getTrackOrderStatus(String url) { return fetchOrderSummary(url); }

    default k<RemoteResponse<MilestoneResponseModel>> getSubStatus(String url) { return fetchOrderItems(url); }

    default k<RemoteResponse<ArrayList<ReturnReason>>> getReturnReasons(String url) { return fetchOrders(url); }

    default k<RemoteResponse<OrderWrapper>> uploadReturnRequest(List<MultipartBody.Part> docs, HashMap<String, RequestBody> fields) { return uploadReturnImages(docs, fields); }
}
