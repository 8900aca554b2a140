/*
 * Builds CheckoutAddressViewModel instances for ViewModelProvider, handing each one the repository
 * and scheduler given to the factory, so every view model from one factory shares those two
 * objects.
 */
package com.app.pepperfry.checkoutAddress.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.checkoutAddress.AddressRepository;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class CheckoutAddressViewModelFactory implements ViewModelProvider.Factory {
    public final AddressRepository repository;
    public final SchedulerProvider scheduler;

    public CheckoutAddressViewModelFactory(AddressRepository repository, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
        // Any requested modelClass yields a CheckoutAddressViewModel; asking for another type
        // fails with ClassCastException where the result is used.
        return (T) new CheckoutAddressViewModel(repository, scheduler);
    }
}
