/*
 * Declares the checkout network calls as RxJava Singles of response wrappers. The first twelve
 * methods wrap their model in RemoteResponse and the last six in ApiResponse, so callers reach the
 * payload through a different wrapper type depending on the call. Calls tied to an order take the
 * order id as a plain String beside the request body, and the rest carry everything in a request
 * object.
 */
package com.app.pepperfry.checkoutNew;

import com.app.pepperfry.cart.models.cart_models.CartDetailsRequestModel;
import com.app.pepperfry.checkout.models.BuyNowRequest;
import com.app.pepperfry.checkoutNew.model.CheckoutCartRequest;
import com.app.pepperfry.checkoutNew.model.CheckoutDetails;
import com.app.pepperfry.checkoutNew.model.CheckoutRequest;
import com.app.pepperfry.checkoutNew.model.CheckoutSummary;
import com.app.pepperfry.checkoutNew.model.PaymentOptions;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel;
import com.app.pepperfry.data.models.parse.OrderPaymentResponse;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.giftcard.model.PaymentSummaryModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.ApiResponse;
import com.app.pepperfry.checkoutNew.model.PaymentRequest;

import io.reactivex.Single;

import java.util.HashMap;

/**
 * Checkout operations for one order. Each call returns a Single wrapping RemoteResponse of the model,
 * and callers handle success and error through it.
 */
public interface CheckoutRepository {
    Single<RemoteResponse<OrderStatusResponse>> getOrderStatus(String orderId);

    Single<RemoteResponse<RetryOrderResponseModel>> retryPayment(String orderId, BuyNowRequest request);

    Single<RemoteResponse<CartResponse>> updateCart(String orderId, CartDetailsRequestModel requestModel);

    Single<RemoteResponse<CheckoutSummary>> getCheckoutSummary(CheckoutCartRequest request);

    /**
     * Overloaded with the PaymentOptionRequest version below. Java picks between them by argument
     * type, and the two differ in both wrapper and model.
     */
    Single<RemoteResponse<PaymentOptions>> getPaymentOptions(CheckoutCartRequest request);

    Single<RemoteResponse<EmiBreakupData>> getEmiPlans(String orderId, HashMap<String, String> params);

    /**
     * Takes CheckoutDetails from the checkout.models package and returns the checkoutNew.model
     * class of the same simple name, so the two types are not interchangeable.
     */
    Single<RemoteResponse<CheckoutDetails>> saveAddress(com.app.pepperfry.checkout.models.CheckoutDetails checkoutDetails);

    Single<RemoteResponse<PaymentSummaryModel>> applyGiftCard(CheckoutCartRequest request);

    Single<RemoteResponse<PaymentSummaryModel>> removeGiftCard(CheckoutCartRequest request);

    /**
     * Same shape as getEmiPlans: an order id plus a map of extra string parameters.
     */
    Single<RemoteResponse<CheckoutDetails>> getCheckoutDetails(String orderId, HashMap<String, String> params);

    Single<RemoteResponse<OrderPaymentResponse>> processPayment(CheckoutRequest request);

    Single<RemoteResponse<PaymentSummaryModel>> checkGiftCardBalance(CheckoutCartRequest request);

    /** The payment page's own calls (see CheckoutApi). */
    Single<ApiResponse<CheckoutDetails>> getPaymentOptions(com.app.pepperfry.checkout.models.PaymentOptionRequest request);

    /**
     * The caller supplies the full url and the query parameters rather than an order id.
     */
    Single<ApiResponse<CheckoutDetails>> getLinkToPayDetails(String url, java.util.Map<String, String> params);

    Single<ApiResponse<CheckoutDetails>> applyCoupon(PaymentRequest request);

    Single<ApiResponse<CheckoutDetails>> addGiftCard(PaymentRequest request);

    Single<ApiResponse<CheckoutDetails>> getGiftCards(PaymentRequest request);

    Single<ApiResponse<CheckoutDetails>> applyOfferCode(PaymentRequest request);
}
