/*
 * Builds ProductActionsViewModel for a ViewModelProvider, passing in the repository, scheduler
 * provider and store this factory was constructed with.
 */
package com.app.pepperfry.productactions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.util.PfStore;

public final class ProductActionsViewModelFactory implements ViewModelProvider.Factory {
    public final ProductActionsRepository repository;
    public final SchedulerProvider scheduler;
    public final PfStore pfStore;

    public ProductActionsViewModelFactory(ProductActionsRepository productActionsRepository, SchedulerProvider schedulerProvider, PfStore pfStore) {
        this.repository = productActionsRepository;
        this.scheduler = schedulerProvider;
        this.pfStore = pfStore;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Ignores cls and always builds ProductActionsViewModel. The cast is unchecked, so asking
        // for another class throws ClassCastException where the caller uses the result, not here.
        return (T) new ProductActionsViewModel(this.repository, this.scheduler, this.pfStore);
    }
}
