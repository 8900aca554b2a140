/*
 * Drives the order status screen. It sends reorder requests, parses order-info, cancel, UPI,
 * reorder and order-details responses, and tells the OrderStatusView what to show. Responses are
 * told apart by comparing response.contentLength with each endpoint's tag. parseResponse fills
 * orderInfo or orderDetails, and onResponse reads those fields to choose the view update, so they
 * must be set before it runs.
 */
package com.app.pepperfry.checkout.presenters;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.models.BuyNowRequest;
import com.app.pepperfry.checkout.views.OrderStatusView;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrdersMainModel;
import com.app.pepperfry.common.exceptions.NoInternetException;
import com.app.pepperfry.common.mvp.MvpPresenter;
import com.app.pepperfry.common.network.ApiClient;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.NetworkResponse;
import com.app.pepperfry.common.network.RequestConfig;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtil;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.home.hamburger.redesign.HamburgerServices;
import com.app.pepperfry.home.hamburger.redesign.HamburgerViewModel;
import com.app.pepperfry.lms.LmsTracker;
import com.app.pepperfry.lms.models.impressionsource.CartImpressionSource;
import com.app.pepperfry.util.PfStore;
import com.google.gson.JsonParseException;

import java.io.IOException;

public final class CheckoutPresenter extends MvpPresenter<OrderStatusView> {

    /**
     * Fallback order id for reorderLastOrder when orderInfo has none.
     */
    public String lastOrderId;

    /**
     * Starts null and is set by parseResponse for order-info, cancel and UPI responses.
     */
    public OrderStatusResponse orderInfo;

    public OrdersMainModel orderDetails;

    /**
     * Refreshes hamburger data after a pending or other non-confirmed order result.
     */
    public HamburgerViewModel sessionHandler = HamburgerServices.getApi();

    public CheckoutPresenter(final OrderStatusView view) {
        this.view = view;
    }

    @Override
    public final void onRequestFailed(int resultCode, Throwable error, int statusCode, String message) {
        // A 432 whose message matches an already cancelled order, ignoring case, still shows the
        // summary of the last parsed orderInfo.
        if (statusCode == 432 && message.equalsIgnoreCase("Order already cancelled")) {
            view.showOrderSummary(orderInfo);
        } else if (statusCode == 429) {
            view.showRequestLimitMessage(message);
        } else {
            super.onRequestFailed(resultCode, error, statusCode, message);
        }

        // The loader is hidden after every failure branch, but only while a view is attached.
        if (isViewAttached()) {
            view.hideLoader();
        }
    }

    @Override
    public final void onResponse(final NetworkResponse response) throws IOException {
        if (!isViewAttached()) {
            return;
        }

        view.hideLoader();
        final int tag = response.contentLength;

        if (tag == ApiEndpoint.getOrderInfo.getTag() || tag == ApiEndpoint.cancelOrder.getTag() || tag == ApiEndpoint.processUPIOrder.getTag()) {
            // When orderInfo is null, these tags lead to no view update.
            if (orderInfo != null) {
                // Status comparisons ignore case. Confirmed shows the details, pending only hides
                // progress, and any other status shows the summary; the last two also refresh
                // hamburger data.
                if ("confirmed".equalsIgnoreCase(orderInfo.getStatus())) {
                    view.showOrderDetails(orderInfo);
                } else if ("pending".equalsIgnoreCase(orderInfo.getStatus())) {
                    view.hideProgress();
                    sessionHandler.fetchHamburgerData();
                } else {
                    view.showOrderSummary(orderInfo);
                    sessionHandler.fetchHamburgerData();
                }
            }
        } else if (tag == ApiEndpoint.reorder.getTag()) {
            view.showProgress();
        } else if(tag == ApiEndpoint.order_details.getTag()){
            view.showOrderStatus(orderDetails);
        }

    }

    /**
     * Returns true only when the response was handled. The order-info group and order-details need
     * successful JSON parsing, and reorder needs none. Parse exceptions are swallowed and give
     * false.
     */
    @Override
    public final boolean parseResponse(final NetworkResponse response) throws JsonParseException {
        final int tag = response.contentLength;

        if (tag == ApiEndpoint.getOrderInfo.getTag() || tag == ApiEndpoint.cancelOrder.getTag() || tag == ApiEndpoint.processUPIOrder.getTag()) {
            try {
                orderInfo = JsonUtil.fromJson(response.message, OrderStatusResponse.class);

                PfStore pfStore = PfStore.getInstance();
                pfStore.resetCart();
                pfStore.resetCheckout();
                pfStore.cartCount = -1;
                return true;
            } catch (Exception ignored) {
            }

        } else if (tag == ApiEndpoint.reorder.getTag()) {
            return true;
        } else if(response.contentLength == ApiEndpoint.order_details.getTag()){
            try {
                orderDetails = JsonUtil.fromJson(response.message, OrdersMainModel.class);
                return true;
            } catch (Exception ignore){}
        }

        return false;
    }

    /**
     * Prefers the id from orderInfo, then lastOrderId; if both are empty, nothing is sent and no
     * loader appears.
     */
    final public void reorderLastOrder(boolean cash_on_delivery) {
        if (orderInfo != null && StringUtils.isNotEmpty(orderInfo.getOrderId())) {
            requestReorder(orderInfo.getOrderId(), cash_on_delivery);
        } else if (StringUtils.isNotEmpty(lastOrderId)) {
            requestReorder(lastOrderId, cash_on_delivery);
        }
    }

    public final void requestReorder(final String orderId, boolean cash_on_delivery) {
        view.showLoader();

        final ApiClient apiClient = ApiClient.getInstance();
        final ApiEndpoint reorder = ApiEndpoint.reorder;
        // The built URL serves as a format string, and the order id fills its placeholder.
        final String reOrderUrl = String.format(UrlBuilder.buildUrl(reorder.getApi(), null), orderId);
        final RequestConfig requestConfig = new RequestConfig(reOrderUrl, "POST");
        // The endpoint tag is stored in retryCount; responses are matched against the same tags.
        requestConfig.retryCount = reorder.getTag();
        requestConfig.useCache = false;

        try {
            // The body is a BuyNowRequest whose buy_now flag is the cash_on_delivery argument,
            // with LMS impression data for the payment failure screen attached.
            requestConfig.token = JsonUtil.toJson(new BuyNowRequest(cash_on_delivery, LmsTracker.sendImpressionSource("payment failure screen", new CartImpressionSource())));
            apiClient.sendRequest(requestConfig, this);
        } catch (NoInternetException ignored) {
            view.hideLoader();
            view.showToast(R.string.something_went_wrong);
        }
    }

}
