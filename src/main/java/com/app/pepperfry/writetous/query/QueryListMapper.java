/*
 * Serves two RxJava roles for the query list load. As a Function it stores the QueryListResponse
 * on the view model and builds a fresh screen state holding the reason names and static content.
 * As a Consumer it passes a load error to the view model's handleError.
 */
package com.app.pepperfry.writetous.query;

import java.util.ArrayList;
import java.util.List;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.writetous.query.models.QueryListResponse;
import com.app.pepperfry.writetous.query.models.QueryListResponse.QueryReasonSource;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;

public final class QueryListMapper implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

    public final WriteToUsQueryViewModel viewModel;

    public QueryListMapper(WriteToUsQueryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object it) {
        Throwable error = (Throwable) it;
        b.m(viewModel, "this$0");

        viewModel.handleError(error);
    }

    @Override
    public final Object apply(Object it) {
        QueryListResponse response = (QueryListResponse) it;
        b.m(viewModel, "this$0");
        b.m(response, "response");

        // Stored so later reason picks can look reasons up by position in this same response.
        viewModel.queryListResponse = response;
        QueryReasonScreenStateModel stateModel = new QueryReasonScreenStateModel();
        List<QueryReasonSource> reasons = response.getReasons();
        ArrayList<String> reasonNames;
        if (reasons == null) {
            reasonNames = null;
        } else {
            // Names keep the response order, so list position i maps back to reasons.get(i). A
            // null reason name becomes an empty string, and a null reason list gives null reasons.
            reasonNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(reasons, 10));
            for (QueryReasonSource reason : reasons) {
                String name = reason.getName();
                reasonNames.add(name == null ? "" : name);
            }
        }
        stateModel.setReasons(reasonNames);
        stateModel.setStaticContent(response.getStaticContent());
        return stateModel;
    }
}
