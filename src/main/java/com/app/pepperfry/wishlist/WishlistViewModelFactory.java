/*
 * Builds WishlistViewModel instances for the ViewModelProvider. The constructor stores a
 * repository, a SchedulerProvider and a PfStore, and every create call passes these same three
 * objects into a new view model, so view models from one factory share them.
 */
package com.app.pepperfry.wishlist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.util.PfStore;

public final class WishlistViewModelFactory implements ViewModelProvider.Factory {

    public final WishlistRepository repository;
    public final SchedulerProvider scheduler;
    public final PfStore helper;

    public WishlistViewModelFactory(
        WishlistRepository repository,
        SchedulerProvider scheduler,
        PfStore helper
    ) {
        b.m(scheduler, "scheduler");
        this.repository = repository;
        this.scheduler = scheduler;
        this.helper = helper;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        b.m(modelClass, "modelClass");
        // modelClass is only checked; each call returns a fresh WishlistViewModel cast to T.
        return (T)new WishlistViewModel(repository, scheduler, helper);
    }
}
