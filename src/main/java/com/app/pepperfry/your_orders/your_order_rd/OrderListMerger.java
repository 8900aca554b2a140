/*
 * Runs as a mapping step in an RxJava chain over each fetched MyOrderMainModel. When append is
 * false it merges the fetched orders into the model the view model already exposes. The map values
 * of orderType decide whether past or ongoing orders are merged. The merge changes the held
 * model's lists in place and returns that model, so downstream code receives the same object the
 * LiveData already holds.
 */
package com.app.pepperfry.your_orders.your_order_rd;

import com.app.pepperfry.your_orders.models.MyOrderMainModel;
import com.app.pepperfry.your_orders.models.OngoingOrders;
import com.app.pepperfry.your_orders.models.OrderItem2;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListMerger implements Function<MyOrderMainModel, MyOrderMainModel> {
    /**
     * When true, the fetched page replaces the held data: apply returns it without touching the
     * existing model.
     */
    public final boolean append;
    public final OrderDetailsViewModel viewModel;
    /**
     * Only its values are searched, for "past", "ongoing" or "track_order"; its keys are never
     * read.
     */
    public final HashMap orderType;

    public OrderListMerger(boolean append, OrderDetailsViewModel orderDetailsViewModel, HashMap hashMap) {
        this.append = append;
        this.viewModel = orderDetailsViewModel;
        this.orderType = hashMap;
    }

    @Override // io.reactivex.functions.Function
    public final MyOrderMainModel apply(MyOrderMainModel myOrderMainModel) {
        boolean append = this.append;
        OrderDetailsViewModel orderDetailsViewModel = this.viewModel;
        HashMap orderType = this.orderType;
        Intrinsics.checkNotNullParameter(orderDetailsViewModel, "this$0");
        Intrinsics.checkNotNullParameter(orderType, "$orderType");
        Intrinsics.checkNotNullParameter(myOrderMainModel, "it");
        if (append) {
            return myOrderMainModel;
        }
        // Otherwise the fetched orders are added to the model the view model already holds, which is returned instead.
        MyOrderMainModel existing = (MyOrderMainModel) orderDetailsViewModel.getMyOrders().getValue();
        // With nothing held yet, such as on the first load, the fetched model is used as is.
        if (existing == null) {
            return myOrderMainModel;
        }
        // Past orders take precedence: when both sections are present and both types are
        // requested, only past orders are merged and ongoing ones are dropped.
        if (myOrderMainModel.getPastOrders() != null && orderType.containsValue("past")) {
            ArrayList<OrderItem2> newOrders = myOrderMainModel.getPastOrders().getOrderData();
            if (newOrders != null) {
                OngoingOrders pastOrders = existing.getPastOrders();
                if (pastOrders != null) {
                    ArrayList<OrderItem2> pastOrderList = pastOrders.getOrderData();
                    if (pastOrderList != null) {
                        // Appends in place: with 10 held past orders and 10 fetched, the held list
                        // grows to 20 and no new model is created.
                        pastOrderList.addAll(newOrders);
                    }
                }
            }
        } else if (myOrderMainModel.getOngoingOrders() != null && (orderType.containsValue("ongoing") || orderType.containsValue("track_order"))) {
            ArrayList<OrderItem2> orderData = myOrderMainModel.getOngoingOrders().getOrderData();
            if (orderData != null) {
                OngoingOrders ongoingOrders = existing.getOngoingOrders();
                if (ongoingOrders != null) {
                    ArrayList<OrderItem2> orderData2 = ongoingOrders.getOrderData();
                    if (orderData2 != null) {
                        orderData2.addAll(orderData);
                    }
                }
            }
        }
        // The held model is returned even when a null list blocked the merge, so in that case the
        // fetched orders are discarded.
        return existing;
    }
}
