package com.app.pepperfry.checkoutNew;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkoutNew.model.CheckoutSummary;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.user.login.vm.LoginViewModel;

import kotlin.Pair;

/**
 * Success consumers that hide the loader and publish the response; kind selects the owner.
 */
public final class PairUpdateHandler implements io.reactivex.functions.Consumer {
    public final Object value;

    public final KBaseViewModel owner;
    public final int kind;

    /**
     * Kind 0 expects CheckoutPaymentViewModel with a Pair value; any other kind expects
     * LoginViewModel with an s value.
     */
    public PairUpdateHandler(KBaseViewModel owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void accept(Object o) {
        switch(kind) {
            case 0 -> onCheckoutSummary((CheckoutPaymentViewModel)owner, (Pair) value, (CheckoutSummary) ((RemoteResponse) o).getData()); // verify/card's answer
            default -> onOtpResent((LoginViewModel)owner, (MutableLiveData)value, (RemoteResponse)o);
        }
    }

    private static void onCheckoutSummary(
            CheckoutPaymentViewModel viewModel,
            Pair selection, CheckoutSummary response) {
        b.m((Object) viewModel, "this$0");
        b.m((Object) selection, "$pair");
        androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingSource());
        // A new Pair is built from the captured selection's first and the fresh summary, so observers get
        // a new object rather than the captured one.
        Pair pair = new Pair(selection.getFirst(), response);
        viewModel.selectedPaymentOption.postValue(pair);
    }

    private static void onOtpResent(LoginViewModel viewModel, MutableLiveData result, RemoteResponse response) {
        b.m((Object) viewModel, "this$0");
        b.m((Object) result, "$result");
        j.hideLoading(viewModel.getLoadingSource());
        String msg = response.getMessage();
        // The message is checked before being passed on, so a response with no message fails here
        // instead of passing null.
        b.k((Object) msg);
        result.postValue((Object) msg);
    }

}
