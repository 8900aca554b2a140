/*
 * Builds HomeViewModel instances for ViewModelProvider, passing along the repository and scheduler
 * it was given.
 */
package com.app.pepperfry.homeRd.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.homeRd.networking.HomeApi;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {
    public final HomeApi repository;
    public final SchedulerProvider scheduler;

    public HomeViewModelFactory(HomeApi repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and a HomeViewModel is always returned, so the factory may only be
        // asked for HomeViewModel. Any other class fails with a ClassCastException where the
        // result is used.
        return (T) (new HomeViewModel(this.repository, this.scheduler));
    }
}
