/*
 * An RxJava function that applies a pick from the type list to the query screen state. It takes
 * the type at the given position from the view model's reasonSource and stores it as typeSource.
 * When its code differs from the state's type code, it writes the type, rebuilds the sub type
 * names and clears every field below it. The state object is changed in place and returned.
 */
package com.app.pepperfry.writetous.query;

import java.util.ArrayList;
import java.util.List;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.writetous.query.models.QueryListResponse.QueryItem;
import com.app.pepperfry.writetous.query.models.QueryListResponse.QueryOrder;
import com.app.pepperfry.writetous.query.models.QueryListResponse.QueryReasonSource;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;

public final class ProductSelectMapper implements io.reactivex.functions.Function {

    public final WriteToUsQueryViewModel viewModel;
    public final int position;

    public ProductSelectMapper(WriteToUsQueryViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Object apply(Object it) {
        b.m(viewModel, "this$0");
        b.m(it, "it");

        QueryReasonScreenStateModel state = (QueryReasonScreenStateModel) it;

        QueryReasonSource queryReasonSource = viewModel.reasonSource;
        List<QueryOrder> orders;
        QueryOrder selected;
        if (queryReasonSource != null && (orders = queryReasonSource.getOrders()) != null) {
            // An index outside the reason's order list throws from get; a missing reason or list
            // selects nothing.
            selected = orders.get(position);
        } else {
            selected = null;
        }
        viewModel.typeSource = selected;

        // Only reset the dependent fields when a different type was picked
        if (!kotlin.text.StringsKt.equals(selected == null ? null : selected.getCode(), state.getSelectedTypeName(), false)) {
            QueryOrder typeSource = viewModel.typeSource;
            if (typeSource != null) {
                String name = typeSource.getName();
                state.setSelectedType(name == null ? "" : name);
                String code = typeSource.getCode();
                state.setSelectedTypeName(code == null ? "" : code);
                state.setSelectedTypeId(String.valueOf(typeSource.getId()));
                List<QueryItem> items = typeSource.getItems();
                // Sub types show only for a non-empty list; a null list counts as size 0.
                state.setShowSubType((items == null ? 0 : items.size()) > 0);
                List<QueryItem> subTypeItems = typeSource.getItems();
                ArrayList<String> subTypeNames = null;
                if (subTypeItems != null) {
                    subTypeNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(subTypeItems, 10));
                    for (QueryItem item : subTypeItems) {
                        String itemName = item.getName();
                        subTypeNames.add(itemName == null ? "" : itemName);
                    }
                }
                // A null item list leaves subTypes null rather than empty. A null name becomes an
                // empty string, so two items with one unnamed still give two entries.
                state.setSubTypes(subTypeNames);
                state.setSelectedSubType("");
                state.setSelectedSubTypeName("");
                state.setSelectedSubTypeId("");

                QueryReasonSource queryReasonSource2 = viewModel.reasonSource;
                // The order field's visibility comes from the enclosing reason's flag, not from
                // this type.
                state.setShowOrder(queryReasonSource2 != null
                        && b.f(queryReasonSource2.getFlag(), Boolean.TRUE));
                state.setOrderId("");
                Boolean value = typeSource.getFlag();
                b.k(value);
                // The type's own flag decides whether the product field shows.
                state.setShowProduct(value);
                state.setSelectedProduct("");
                state.setSelectedProductSKUID("");

                androidx.lifecycle.MutableLiveData<kotlin.Pair<String, Boolean>> loadingState = viewModel.loadingState;
                String message = typeSource.getMessage();
                Boolean showNext = typeSource.getShowNext();
                b.k(showNext);
                // The type's message and show-next flag are posted to loadingState; postValue
                // allows this from a background scheduler.
                loadingState.postValue(new kotlin.Pair<>(message, showNext));
            }
        }

        return state;
    }
}
