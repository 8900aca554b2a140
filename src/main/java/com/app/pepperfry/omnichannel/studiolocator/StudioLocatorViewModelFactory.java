/*
 * Supplies StudioLocatorViewModel instances to a ViewModelProvider from the repository and
 * scheduler given at construction. create never looks at the requested class and always builds a
 * new view model.
 */
package com.app.pepperfry.omnichannel.studiolocator;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class StudioLocatorViewModelFactory implements ViewModelProvider.Factory {

    public final StudioLocatorRepository repo;
    public final SchedulerProvider scheduler;

    public StudioLocatorViewModelFactory(StudioLocatorRepository repo, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.repo = repo;
        this.scheduler = scheduler;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
        // The cast is unchecked, so a request for another ViewModel class fails only where the
        // caller uses the result.
        return (T) new StudioLocatorViewModel(repo, scheduler);
    }

}
