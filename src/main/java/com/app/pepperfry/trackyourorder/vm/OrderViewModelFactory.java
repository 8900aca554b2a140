/*
 * Builds track-order status view models for ViewModelProvider. Each model gets the repository and
 * scheduler provider that this factory received at construction and shares with every model it
 * creates.
 */
package com.app.pepperfry.trackyourorder.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.trackyourorder.repo.TrackYourOrderRepository;

public final class OrderViewModelFactory implements ViewModelProvider.Factory {
    public final TrackYourOrderRepository repository;
    public final SchedulerProvider scheduler;

    public OrderViewModelFactory(TrackYourOrderRepository repository, SchedulerProvider scheduler) {
        b.m(scheduler, "scheduler");
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        b.m(modelClass, "modelClass");
        // Every request yields a new TrackOrderStatusViewModel, returned as the requested type
        // through an unchecked cast.
        return (T) new TrackOrderStatusViewModel(repository, scheduler);
    }
}
