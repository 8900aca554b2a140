/*
 * Factory that gives the lifecycle library a CheckoutPaymentViewModel built from the stored
 * repository, scheduler and store. The requested class is ignored beyond its argument check. A
 * request for any other class still returns this type, and the unchecked cast fails only where the
 * caller uses the result.
 */
package com.app.pepperfry.checkoutNew;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.PfStore;

public final class CheckoutViewModelFactory implements ViewModelProvider.Factory {
    public final PfStore cartStore;
    public final CheckoutRepository repository;
    public final SchedulerProvider scheduler;

    public CheckoutViewModelFactory(CheckoutRepository checkoutRepository, SchedulerProvider schedulerProvider, ProductActionsViewModel productActionsViewModel, PfStore cartStore) {
        ch.qos.logback.core.pattern.util.b.m(schedulerProvider, "scheduler");
        // productActionsViewModel is checked here but not kept; only repository, scheduler and
        // store reach the view model.
        ch.qos.logback.core.pattern.util.b.m(productActionsViewModel, "productActionsVM");
        this.repository = checkoutRepository;
        this.scheduler = schedulerProvider;
        this.cartStore = cartStore;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
        return (T) new CheckoutPaymentViewModel(this.repository, this.scheduler, this.cartStore);
    }
}
