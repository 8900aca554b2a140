/*
 * An RxJava function that applies a pick from the reason list to the query screen state. It takes
 * the reason at the given position from the stored QueryListResponse and keeps it as reasonSource.
 * When its code differs from the state's reason code, it writes the reason, rebuilds the type
 * names and clears every type, sub type, order and product field; otherwise the state comes back
 * untouched.
 */
package com.app.pepperfry.writetous.query;

import java.util.ArrayList;
import java.util.List;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.writetous.query.models.QueryListResponse;
import com.app.pepperfry.writetous.query.models.QueryListResponse.QueryOrder;
import com.app.pepperfry.writetous.query.models.QueryListResponse.QueryReasonSource;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;

public final class QueryTypeSelectMapper implements io.reactivex.functions.Function {

    public final WriteToUsQueryViewModel viewModel;
    public final int position;

    public QueryTypeSelectMapper(WriteToUsQueryViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Object apply(Object it) {
        b.m(viewModel, "this$0");
        b.m(it, "it");

        QueryReasonScreenStateModel state = (QueryReasonScreenStateModel) it;

        QueryListResponse queryListResponse = viewModel.queryListResponse;
        List<QueryReasonSource> reasons;
        QueryReasonSource selected;
        if (queryListResponse != null && (reasons = queryListResponse.getReasons()) != null) {
            // The position indexes the same reason list that QueryListMapper turned into names, so
            // both must come from one response.
            selected = reasons.get(position);
        } else {
            selected = null;
        }
        // reasonSource is replaced before the comparison, so it changes even when the state is
        // returned unchanged below.
        viewModel.reasonSource = selected;
        // Same reason picked again: keep the current selection
        if (kotlin.text.StringsKt.equals(selected == null ? null : selected.getCode(), state.getSelectedReasonName(), false))
            return state;

        QueryReasonSource reasonSource = viewModel.reasonSource;
        if (reasonSource != null) {
            String name = reasonSource.getName();
            state.setSelectedReason(name == null ? "" : name);
            String code = reasonSource.getCode();
            state.setSelectedReasonName(code == null ? "" : code);
            state.setSelectedReasonId(String.valueOf(reasonSource.getId()));
            List<QueryOrder> orders = reasonSource.getOrders();
            // Types show only for a non-empty order list; a null list counts as 0.
            state.setShowType((orders == null ? 0 : orders.size()) > 0);
            List<QueryOrder> typeOrders = reasonSource.getOrders();
            ArrayList<String> typeNames = null;
            if (typeOrders != null) {
                typeNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(typeOrders, 10));
                for (QueryOrder order : typeOrders) {
                    String orderName = order.getName();
                    typeNames.add(orderName == null ? "" : orderName);
                }
            }
            // A null order list sets types to null, and a missing type name becomes an empty
            // string.
            state.setTypes(typeNames);
            state.setSelectedType("");
            state.setSelectedTypeName("");
            state.setSelectedTypeId("");
            // Sub types stay hidden until a type is picked, because their list comes from the
            // type.
            state.setShowSubType(false);
            state.setSelectedSubType("");
            state.setSelectedSubTypeName("");
            state.setSelectedSubTypeId("");

            Boolean value = reasonSource.getFlag();
            b.k(value);
            // The reason's flag decides whether the order id field shows, and the order id itself
            // is cleared.
            state.setShowOrder(value);
            state.setOrderId("");
            state.setShowProduct(false);
            state.setSelectedProduct("");
            state.setSelectedProductSKUID("");

            androidx.lifecycle.MutableLiveData<kotlin.Pair<String, Boolean>> loadingState = viewModel.loadingState;
            String message = reasonSource.getMessage();
            Boolean showNext = reasonSource.getShowNext();
            b.k(showNext);
            // The reason's message and show-next flag go out through loadingState with postValue,
            // so this may run off the main thread.
            loadingState.postValue(new kotlin.Pair<>(message, showNext));
        }

        return state;
    }
}
