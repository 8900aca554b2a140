/*
 * Declares the order-status and post-checkout operations as RxJava streams. OrderStatusRepository
 * implements it by forwarding each call to an OrderStatusApi2 service. The one-shot calls return a
 * Single wrapping a RemoteResponse, while recommendations, recently viewed and wishlist return an
 * Observable. getOrderStatus is overloaded on its argument type: an OrderIdRequest yields an
 * OrderStatusResponse, and an OrderPlaceRequest yields an ItemStatusResponse.
 */
package com.app.pepperfry.checkoutNew.orderstatus;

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

public interface OrderStatusApi {

	Single<RemoteResponse<OrderStatusResponse>>
	getCancelledOrderStatus(String orderID);

	Single<RemoteResponse<RetryOrderResponseModel>>
	fetchOrderStatusDetail(String orderId, BuyNowRequest request);

	Single<RemoteResponse<OrderStatusResponse>>
	getOrderStatus(OrderIdRequest orderIdRequest);

	/**
	 * Takes a ready-built OkHttp RequestBody, so the caller encodes the payload itself.
	 */
	Single<RemoteResponse<OrderStatusResponse>>
	getUpiPaymentStatus(RequestBody file);

	Single<RemoteResponse<ItemStatusResponse>>
	getOrderStatus(OrderPlaceRequest request);

	/**
	 * Unlike the other methods, getRecentlyViewed and getWishList return Observable with no type argument,
	 * so callers get no element type from this signature.
	 */
	Observable
	getRecentlyViewed();

	Observable<RemoteResponse<RecommendationResponse>>
	getRecommendations(RecommendationRequest request);

	Observable
	getWishList();
}
