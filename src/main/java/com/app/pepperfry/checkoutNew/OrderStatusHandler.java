/*
 * Holds two unrelated Rx Consumers chosen by kind, with owner and value cast per branch. Kind 0
 * expects a MutableLiveData and a CheckoutPaymentViewModel and publishes an OrderStatusResponse.
 * Any other kind expects a WriteToUsQueryViewModel and an order id String, and when an order
 * lookup fails it resets the query screen's product selection. An instance built with the wrong
 * pair for its kind fails only when accept runs, with a ClassCastException.
 */
package com.app.pepperfry.checkoutNew;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;

import kotlin.Pair;

/**
 * Kind 0 publishes an order status; otherwise resets the query screen state after a failed order lookup.
 */
public final class OrderStatusHandler implements io.reactivex.functions.Consumer {
    public final Object owner;
    /**
     * For kind 0 this is the CheckoutPaymentViewModel; otherwise it is the order id that is
     * written back into the screen state.
     */
    public final Object value;
    public final int kind;

    public OrderStatusHandler(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void accept(Object o) {
        switch(kind) {
            case 0 -> onOrderStatus((MutableLiveData)owner, (CheckoutPaymentViewModel)value, (OrderStatusResponse)o);
            default -> onOrderLookupFailed((WriteToUsQueryViewModel)owner, (String)value, (Throwable)o);
        }
    }

    private static void onOrderStatus(MutableLiveData liveData, CheckoutPaymentViewModel viewModel,
                                                OrderStatusResponse statusResponse) {
        b.m((Object) liveData, "$liveData");
        b.m((Object) viewModel, "this$0");
        liveData.postValue((Object) statusResponse);
        // showError is called after every status post, whatever the response holds.
        viewModel.showError();
    }

    private static void onOrderLookupFailed(
            WriteToUsQueryViewModel viewModel,
            String orderId, Throwable throwableObj) {
        b.m((Object) viewModel, "this$0");
        b.m((Object) orderId, "$orderId");
        // getValue may be null if the screen state was never set; then the reset is skipped, but
        // the loading state is still posted below.
        QueryReasonScreenStateModel state = (QueryReasonScreenStateModel)viewModel.getScreenState().getValue();
        if (state != null) {
            // The order id is kept while everything that comes from a successful lookup is
            // cleared. Products become an empty list, the selections become empty strings, and
            // both showProduct and orderIdVerified become false.
            state.setOrderId(orderId);
            state.setShowProduct(false);
            state.setSelectedProduct("");
            state.setSelectedProductSKUID("");
            state.setProducts(kotlin.collections.CollectionsKt.emptyList());
            state.setOrderIdVerified(false);
        }
        // Posts a Pair with null as the first element and true as the second.
        viewModel.loadingState.postValue(new kotlin.Pair<>(null, true));
    }
}
