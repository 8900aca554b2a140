/*
 * Builds RecentlyViewedViewModel instances for ViewModelProvider, passing along the repository and
 * scheduler it was given.
 */
package com.app.pepperfry.recentlyviewed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.recentlyviewed.contract.RecentlyViewedRepository;

public final class RecentlyViewedViewModelFactory implements ViewModelProvider.Factory {

    public final RecentlyViewedRepository repository;
    public final SchedulerProvider scheduler;

    public RecentlyViewedViewModelFactory(RecentlyViewedRepository repository, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
        // modelClass is not consulted: every request gets a RecentlyViewedViewModel cast to T, so
        // asking for any other class fails with ClassCastException where the result is used.
        return (T) new RecentlyViewedViewModel(repository, scheduler);
    }
}
