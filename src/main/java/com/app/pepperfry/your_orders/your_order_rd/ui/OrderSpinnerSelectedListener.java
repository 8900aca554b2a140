/*
 * Reacts to a choice in the order-filter spinner of YourOrderRdFragment. If ignoreSelection is
 * set, the event is consumed and the flag is cleared. Otherwise, when orders are loaded and the
 * fragment has filters, the listener records the chosen filter's name and logs a tracking event.
 * It then moves selectedPosition into previousPosition and rebuilds filterParams from the chosen
 * filter alone. Last, it asks the view model to reload orders. In every case the filter adapter,
 * if present, gets the new position.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui;

import android.view.View;
import android.widget.AdapterView;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.TagManagerTracker;
import com.app.pepperfry.your_orders.models.Filter2;
import com.app.pepperfry.your_orders.models.MyOrderMainModel;
import com.app.pepperfry.your_orders.your_order_rd.adapter.FilterSpinnerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class OrderSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

    public final YourOrderRdFragment fragment;

    public OrderSpinnerSelectedListener(YourOrderRdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        throw new kotlin.NotImplementedError(ch.qos.logback.core.pattern.util.b.u("An operation is not implemented: ", "Not yet implemented"));
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selected = null;
        // While the flag is set, exactly one selection event passes without a reload. Clearing it
        // here means only that one event is skipped.
        if(this.fragment.ignoreSelection) {
            this.fragment.ignoreSelection = false;
        } else if(this.fragment.getOrderViewModel().getOrders().getValue() != null) {
        Collection collection = this.fragment.filters;
            if(collection != null && !collection.isEmpty()) {
                Object orders = this.fragment.getOrderViewModel().getOrders().getValue();
                ch.qos.logback.core.pattern.util.b.k(orders);
                ArrayList<Filter2> filters = ((MyOrderMainModel)orders).getFilters();
                ch.qos.logback.core.pattern.util.b.k(filters);

                // The name comes from the view model's filter list, but the key and value below
                // come from fragment.filters. Both are read at the same position, so the two lists
                // must line up.
                selected = filters.get(position).getName();
                this.fragment.selectedValue = selected;
                TagManagerTracker.trackEvent(PfApplication.instance.getApplicationContext(), "select order", "myaccount", selected, "myaccount|order");
                this.fragment.previousPosition = this.fragment.selectedPosition;
                this.fragment.selectedPosition = position;
                // Clearing first leaves exactly one entry. String.valueOf turns a null key or
                // value into the text "null", not an absent entry.
                this.fragment.filterParams.clear();
                HashMap<String, String> ordersLabel = this.fragment.filterParams;
                ArrayList<Filter2> labelVal = this.fragment.filters;
                ch.qos.logback.core.pattern.util.b.k(labelVal);
                String paramKey = String.valueOf(labelVal.get(position).getParamKey());
                labelVal = this.fragment.filters;
                ch.qos.logback.core.pattern.util.b.k(labelVal);
                ordersLabel.put(paramKey, String.valueOf(labelVal.get(position).getParamValue()));
                // A filter whose paramKey is "orders" has its only entry removed here, so the
                // reload runs with an empty map.
                if(this.fragment.filterParams.containsKey("orders")) {
                    HashMap<String, String> params = this.fragment.filterParams;
                    params.remove("orders");
                }

                this.fragment.getOrderViewModel().loadOrders(true, this.fragment.filterParams);
            }
        }

        // This runs even for an ignored selection, so the adapter's selectedPosition always
        // follows the spinner.
        FilterSpinnerAdapter adapter =   fragment.filterAdapter;
        if (adapter != null) {
        adapter.selectedPosition = position;
         }
    }
}
