/*
 * Implements OrderStatusApi as a thin pass-through to the injected OrderStatusApi2 service, with
 * no caching and no state beyond that one reference. Most methods forward their arguments to a
 * service method with a different name, so this class is the place to read which service call each
 * interface method runs. The three Observable methods turn the service result into an Observable
 * with toObservable.
 */
package com.app.pepperfry.checkoutNew.orderstatus;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkout.models.BuyNowRequest;
import com.app.pepperfry.checkout.models.ItemStatusResponse;
import com.app.pepperfry.checkout.models.OrderIdRequest;
import com.app.pepperfry.checkoutNew.model.OrderPlaceRequest;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.vip.models.recommanded.RecommendationRequest;
import com.app.pepperfry.vip.models.recommanded.RecommendationResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;

public final class OrderStatusRepository
implements OrderStatusApi {

	public OrderStatusRepository(OrderStatusApi2 service) {
		b.m(service, "service");
		this.service = service;
	}

	@Override
	public Single<RemoteResponse<OrderStatusResponse>>
	getCancelledOrderStatus(String orderID) {
		b.m(orderID, "orderID");
		return service.cancelOrder(orderID);
	}

	@Override
	public Single<RemoteResponse<RetryOrderResponseModel>>
	fetchOrderStatusDetail(String itemId, BuyNowRequest request) {
		// The label given to b.m is "orderId", the interface's parameter name, though the local
		// parameter here is itemId.
		b.m(itemId, "orderId");
		return service.reorder(itemId, request);
	}

	@Override
	public Single<RemoteResponse<OrderStatusResponse>>
	getOrderStatus(OrderIdRequest request) {
		return service.submitPaymentResponse(request);
	}

	@Override
	public Single<RemoteResponse<ItemStatusResponse>>
	getOrderStatus(OrderPlaceRequest request) {
		return service.whatsAppOptIn(request);
	}

	@Override
	public Observable
	getRecentlyViewed() {
		// Passes the fixed argument "vip"; callers have no way to pass another.
		return service.getRecentlyViewed("vip").toObservable();
	}

	@Override
	public Single<RemoteResponse<OrderStatusResponse>>
	getUpiPaymentStatus(RequestBody file) {
		return service.submitPaymentGatewayResponse(file);
	}

	@Override
	public Observable<RemoteResponse<RecommendationResponse>>
	getRecommendations(RecommendationRequest request) {
		return service.getRecommendations(request).toObservable();
	}

	@Override
	public Observable
	getWishList() {
		// Passes the fixed argument 1 to getWishlistItems; the interface method takes no
		// arguments, so callers cannot change it.
		return service.getWishlistItems(1).toObservable();
	}

	/**
	 * Set once in the constructor and shared by every call.
	 */
	public final OrderStatusApi2 service;

}
