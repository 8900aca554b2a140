/*
 * An RxJava function that applies a pick from the sub type list to the query screen state. It
 * reads the sub type at the given position from the view model's current typeSource and stores it
 * as subTypeSource. When that sub type's code differs from the state's, it writes the new sub type
 * and clears the order id and product fields, then returns the same state object.
 */
package com.app.pepperfry.writetous.query;

import java.util.List;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.writetous.query.models.QueryListResponse.QueryItem;
import com.app.pepperfry.writetous.query.models.QueryListResponse.QueryOrder;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;

public final class OrderSelectMapper implements io.reactivex.functions.Function {

    public final WriteToUsQueryViewModel viewModel;
    public final int position;

    public OrderSelectMapper(WriteToUsQueryViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Object apply(Object it) {
        b.m(viewModel, "this$0");
        b.m(it, "it");

        QueryReasonScreenStateModel state = (QueryReasonScreenStateModel) it;

        QueryOrder queryOrder = viewModel.typeSource;
        List<QueryItem> items;
        QueryItem selected;
        if (queryOrder != null && (items = queryOrder.getItems()) != null) {
            // position must lie within the type's item list or get throws; a null type or a null
            // list gives no selection.
            selected = items.get(position);
        } else {
            selected = null;
        }
        viewModel.subTypeSource = selected;

        // Only reset the dependent fields when a different sub type was picked
        if (!kotlin.text.StringsKt.equals(selected == null ? null : selected.getCode(), state.getSelectedSubTypeName(), false)) {
            QueryItem subTypeSource = viewModel.subTypeSource;
            if (subTypeSource != null) {
                String name = subTypeSource.getName();
                state.setSelectedSubType(name == null ? "" : name);
                String code = subTypeSource.getCode();
                state.setSelectedSubTypeName(code != null ? code : "");
                state.setSelectedSubTypeId(String.valueOf(subTypeSource.getId()));
                state.setOrderId("");
                state.setShowProduct(false);
                state.setSelectedProduct("");
                state.setSelectedProductSKUID("");

                androidx.lifecycle.MutableLiveData<kotlin.Pair<String, Boolean>> loadingState = viewModel.loadingState;
                String message = subTypeSource.getMessage();
                Boolean showNext = subTypeSource.getShowNext();
                b.k(showNext);
                loadingState.postValue(new kotlin.Pair<>(message, showNext));
            }
        }

        return state;
    }
}
