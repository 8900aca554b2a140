/*
 * An RxJava function that records the product picked at the given position on the query state and
 * turns the state into OrderDetails for the details request.
 */
package com.app.pepperfry.writetous.query;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.writetous.escalate.model.WtuProductModel;
import com.app.pepperfry.writetous.query.models.OrderDetails;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;

public final class QueryDetailsMapper implements io.reactivex.functions.Function {

    public final WriteToUsQueryViewModel viewModel;
    public final int position;

    public QueryDetailsMapper(WriteToUsQueryViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Object apply(Object it) {
        b.m(viewModel, "this$0");
        b.m(it, "state");

        QueryReasonScreenStateModel state = (QueryReasonScreenStateModel) it;

        // The item comes from the view model's productList, which must already hold the checked
        // order's products; an out-of-range position throws.
        WtuProductModel item = (WtuProductModel) viewModel.productList.get(position);

        state.setSelectedProduct(item.getName());

        String selectedProductSKUID = item.getSkuId();
        state.setSelectedProductSKUID(selectedProductSKUID);

        // 32 marks the last constructor argument as defaulted
        return new OrderDetails(
                state.getSelectedReasonName(),
                state.getSelectedTypeName(),
                state.getSelectedSubTypeName(),
                state.getOrderId(),
                selectedProductSKUID,
                null, 32);
    }
}
