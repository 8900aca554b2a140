/*
 * Wraps three success paths as one Rx Consumer, cast per kind. Kind 0 posts a
 * RetryOrderResponseModel for a CheckoutPaymentViewModel, kind 1 posts true for an
 * EventRsvpViewModel, and any other value posts a query answer message for a
 * WriteToUsQueryViewModel. Each branch writes to the LiveData given at construction and also acts
 * on the owner's loading source. The owner must match the kind, or accept throws
 * ClassCastException.
 */
package com.app.pepperfry.checkoutNew;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpViewModel;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.QueryResponse;

/**
 * Success callbacks that hide the loader and post the result to a LiveData; kind selects the owner.
 */
public final class CheckoutResultHandler implements io.reactivex.functions.Consumer {
    public final MutableLiveData liveData;
    public final KBaseViewModel owner;
    public final int kind;

    public CheckoutResultHandler(KBaseViewModel owner, MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.liveData = liveData;
    }

    /**
     * Same as the three-argument form with kind 0, only with liveData first, so it always yields
     * the reorder branch.
     */
    public CheckoutResultHandler(MutableLiveData liveData, CheckoutPaymentViewModel owner) {
        this.kind = 0;
        this.liveData = liveData;
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        switch(kind) {
            case 0 -> onReorderSuccess((CheckoutPaymentViewModel)owner, liveData, (RetryOrderResponseModel)o);
            case 1 -> onRsvpSuccess((EventRsvpViewModel)owner, liveData, (RemoteResponse)o);
            default -> onQuerySubmitted((WriteToUsQueryViewModel)owner, liveData, (QueryResponse)o);
        }
    }

    private static void onReorderSuccess(
            CheckoutPaymentViewModel viewModel,
            MutableLiveData reorderLiveData, RetryOrderResponseModel it) {
        // The result is posted before j.hideLoading runs here, the reverse of the order in the
        // RSVP branch.
        b.m((Object) reorderLiveData, "$reOrderLD");
        b.m((Object) viewModel, "this$0");
        reorderLiveData.postValue((Object) it);
        j.hideLoading(viewModel.getLoadingSource());
    }

    private static void onRsvpSuccess(EventRsvpViewModel viewModel, MutableLiveData liveData, RemoteResponse response) {
        b.m((Object) viewModel, "this$0");
        b.m((Object) liveData, "$result");
        j.hideLoading(viewModel.getLoadingSource());
        // The response is not read; any success posts true.
        liveData.postValue(true);
    }

    private static void onQuerySubmitted(WriteToUsQueryViewModel viewModel,
              MutableLiveData submitSuccess, QueryResponse response) {
        b.m((Object) viewModel, "this$0");
        b.m((Object) submitSuccess, "$submitSuccess");
        // Posts false straight to the loading source instead of going through j.hideLoading.
        viewModel.getLoadingSource().postValue(false);
        com.app.pepperfry.writetous.query.models.QueryResponse.QueryAnswer answer = response.getSuccess();
        // A response with no success answer posts null rather than failing, so observers must
        // handle a null message.
        submitSuccess.postValue(answer == null ? null : answer.getMessage());
    }

}
