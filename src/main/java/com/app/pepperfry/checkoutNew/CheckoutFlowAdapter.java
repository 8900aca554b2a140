/*
 * One class serves three interfaces for different owners. As a Function it either runs a
 * CheckoutDetails through a CheckoutPaymentViewModel or merges home data into a ClpViewModel. As a
 * Consumer it posts an AccountStatusModel for an OtpViewModel, and as a CriticalSection it calls
 * into a datatransport scheduler object. owner and extra are untyped and cast on each call, so the
 * interface an instance is used through must match the objects it was built with.
 */
package com.app.pepperfry.checkoutNew;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.categories.model.CategoriesData;
import com.app.pepperfry.checkoutNew.model.CheckoutDetails;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.clp.vm.ClpViewModel;
import com.app.pepperfry.homeRd.models.HomeMainResponseModel;
import com.app.pepperfry.omnichannel.forms.mobileverification.OtpViewModel;
import com.app.pepperfry.user.models.AccountStatusModel;

/**
 * Mapping function, consumer and synchronization callback in one class; kind selects the mapping.
 */
public final class CheckoutFlowAdapter implements io.reactivex.functions.Function, io.reactivex.functions.Consumer,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {
    public final Object owner;
    public final Object extra;
    /**
     * Only apply reads kind: 0 selects the checkout branch and every other value the home-merge
     * branch.
     */
    public final int kind;

    /**
     * With kind 0, apply expects owner CheckoutPaymentViewModel and extra PaymentOption2. Any
     * other kind expects ClpViewModel and CategoriesData. accept() and b() ignore kind entirely.
     */
    public CheckoutFlowAdapter(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public Object apply(Object o) {
        return switch(kind) {
            case 0 -> applyCheckoutDetails((CheckoutPaymentViewModel)owner, (PaymentOption2)extra, (CheckoutDetails)o);
            default -> combineWithHome((ClpViewModel)owner, (CategoriesData)extra, (HomeMainResponseModel)o);
        };
    }

    @Override
    public void accept(Object o) {
        // Casts regardless of kind, so an instance built with a CheckoutPaymentViewModel or
        // ClpViewModel owner fails with ClassCastException if it is used as a Consumer.
        postAccountStatus((OtpViewModel)owner, (MutableLiveData)extra, (AccountStatusModel)o);
    }

    @Override
    public Object execute() {
        // Returns whatever E returns on the owner's c field, without reading kind.
        return ((com.google.android.datatransport.runtime.scheduling.jobscheduling.i)owner).c
                .E((com.google.android.datatransport.runtime.q)extra);
    }

    private static Object applyCheckoutDetails(
            CheckoutPaymentViewModel viewModel,
            PaymentOption2 option, CheckoutDetails details) {
        b.m((Object) viewModel, "this$0");
        b.m((Object) details, "it");
        // processCheckoutData runs before the return, so its effects are in place when the next
        // stage receives the same details object.
        viewModel.processCheckoutData(details, option);
        return details;
    }

    private static void postAccountStatus(
            OtpViewModel viewModel, MutableLiveData result, AccountStatusModel status) {
        b.m((Object) viewModel, "this$0");
        b.m((Object) result, "$result");
        // j.hideLoading is called with the loading source before the status is posted.
        j.hideLoading(viewModel.getLoadingSource());
        result.postValue((Object) status);
    }

    private static Object combineWithHome(
            ClpViewModel viewModel, CategoriesData categoriesData, HomeMainResponseModel it) {
        b.m((Object) viewModel, "this$0");
        b.m((Object) it, "it");
        return viewModel.mergeHomeData(categoriesData, it);
    }
}
