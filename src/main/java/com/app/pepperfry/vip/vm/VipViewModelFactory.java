/*
 * Supplies VipViewModel instances to ViewModelProvider, each built from the same repository,
 * scheduler and store passed in once.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.vip.networking.VipApi;

public final class VipViewModelFactory implements ViewModelProvider.Factory {
    public final SchedulerProvider scheduler;
    public final VipApi repository;
    public final PfStore pfStore;

    public VipViewModelFactory(VipApi repository, SchedulerProvider scheduler, PfStore pfStore) {
        this.repository = repository;
        this.scheduler = scheduler;
        this.pfStore = pfStore;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // cls is ignored and a new VipViewModel is built on every call. The cast is unchecked, so
        // asking for another type fails only at the caller.
        return (T) new VipViewModel(this.repository, scheduler, pfStore);
    }
}
