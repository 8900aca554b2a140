/*
 * Implements CheckoutRepository by forwarding each call to one CheckoutApi method, adding no
 * caching, retry or threading of its own. The CheckoutApi given to the constructor is the only
 * state. A repository method and the endpoint it reaches don't always share a name: updateCart
 * calls removeCoupon and getCheckoutSummary calls verifyCard, so the mapping below decides which
 * endpoint is hit. Only processPayment picks its path at call time, from a global PfStore flag.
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
import com.app.pepperfry.util.PfStore;

import io.reactivex.Single;

import java.util.HashMap;

public final class CheckoutRepositoryImpl implements CheckoutRepository {
    /**
     * Set once in the constructor and used by every method.
     */
    public final CheckoutApi service;

    public CheckoutRepositoryImpl(CheckoutApi service) {
        ch.qos.logback.core.pattern.util.b.m(service, "service");
        this.service = service;
    }

    /**
     * getOrderStatus is the only method that builds a request object itself, wrapping the bare
     * orderId in an OrderIdRequest.
     */
    @Override
    public Single<RemoteResponse<OrderStatusResponse>> getOrderStatus(String orderId) {
        // Reading the status must not cancel the order, so this asks the status endpoint.
        return this.service.getOrderStatus(new com.app.pepperfry.checkout.models.OrderIdRequest(orderId));
    }

    @Override
    public Single<RemoteResponse<RetryOrderResponseModel>> retryPayment(String orderId, BuyNowRequest request) {
        // Only retryPayment checks its orderId here; the other order-taking methods pass orderId
        // straight through.
        ch.qos.logback.core.pattern.util.b.m(orderId, "orderId");
        // orderId and the BuyNowRequest go unchanged to the service's reorder call.
        return this.service.reorder(orderId, request);
    }

    @Override
    public Single<RemoteResponse<CartResponse>> updateCart(String orderId, CartDetailsRequestModel requestModel) {
        // Routed to the service's removeCoupon call with the order id and the cart request.
        return this.service.removeCoupon(orderId, requestModel);
    }

    @Override
    public Single<RemoteResponse<CheckoutSummary>> getCheckoutSummary(CheckoutCartRequest request) {
        // The summary comes from the verifyCard endpoint.
        return this.service.verifyCard(request);
    }

    @Override
    public Single<RemoteResponse<PaymentOptions>> getPaymentOptions(CheckoutCartRequest request) {
        // Payment options for a cart request come from verifyVpa, while the PaymentOptionRequest
        // overload below uses getPaymentOptions.
        return this.service.verifyVpa(request);
    }

    @Override
    public Single<RemoteResponse<EmiBreakupData>> getEmiPlans(String orderId, HashMap<String, String> params) {
        // EMI plans come from getEmiBreakup, with params passed through as the same map.
        return this.service.getEmiBreakup(orderId, params);
    }

    @Override
    public Single<RemoteResponse<CheckoutDetails>> saveAddress(com.app.pepperfry.checkout.models.CheckoutDetails checkoutDetails) {
        // Sends the checkout.models CheckoutDetails to the checkout endpoint and gets back the
        // checkoutNew.model type.
        return this.service.checkout(checkoutDetails);
    }

    @Override
    public Single<RemoteResponse<PaymentSummaryModel>> applyGiftCard(CheckoutCartRequest request) {
        return this.service.applyGiftCard(request);
    }

    @Override
    public Single<RemoteResponse<PaymentSummaryModel>> removeGiftCard(CheckoutCartRequest request) {
        return this.service.removeGiftCard(request);
    }

    @Override
    public Single<RemoteResponse<CheckoutDetails>> getCheckoutDetails(String orderId, HashMap<String, String> params) {
        // Details for an existing order come from the service's retryPayment call, not from the
        // reorder call that retryPayment above uses.
        return this.service.retryPayment(orderId, params);
    }

    @Override
    public Single<RemoteResponse<OrderPaymentResponse>> processPayment(CheckoutRequest request) {
        // The path is chosen on every call from PfStore's l2pEnabled flag, so changing the flag
        // affects the next payment without rebuilding the repository. When the flag is true the
        // request goes to l2p/payment/process, and when it is false to checkout/payment/process.
        return this.service.submitUrl(PfStore.getInstance().l2pEnabled ? "l2p/payment/process" : "checkout/payment/process", request);
    }

    @Override
    public Single<RemoteResponse<PaymentSummaryModel>> checkGiftCardBalance(CheckoutCartRequest request) {
        // The balance check goes through applyGiftCardForm.
        return this.service.applyGiftCardForm(request);
    }

    @Override
    public Single<ApiResponse<CheckoutDetails>> getPaymentOptions(com.app.pepperfry.checkout.models.PaymentOptionRequest request) {
        return this.service.getPaymentOptions(request);
    }

    @Override
    public Single<ApiResponse<CheckoutDetails>> getLinkToPayDetails(String url, java.util.Map<String, String> params) {
        // Both url and params are passed through exactly as given.
        return this.service.getLinkToPayDetails(url, params);
    }

    @Override
    public Single<ApiResponse<CheckoutDetails>> applyCoupon(PaymentRequest request) {
        // The coupon code is read out of the request and passed as its own argument, and the whole
        // request, code included, is sent as well.
        return this.service.applyCoupon(request.getCouponCode(), request);
    }

    @Override
    public Single<ApiResponse<CheckoutDetails>> addGiftCard(PaymentRequest request) {
        return this.service.addGiftCard(request);
    }

    @Override
    public Single<ApiResponse<CheckoutDetails>> getGiftCards(PaymentRequest request) {
        return this.service.getGiftCards(request);
    }

    @Override
    public Single<ApiResponse<CheckoutDetails>> applyOfferCode(PaymentRequest request) {
        return this.service.applyOfferCode(request);
    }
}
