/*
 * Supplies LandingViewModel instances to a ViewModelProvider, using the repository and scheduler
 * captured when the factory is built. create ignores which class is requested and returns a new
 * LandingViewModel every time.
 */
package com.app.pepperfry.omnichannel.landing.repovm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class LandingViewModelFactory implements ViewModelProvider.Factory {
    public final LandingRepository repo;
    public final SchedulerProvider scheduler;

    public LandingViewModelFactory(LandingRepository repo, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.repo = repo;
        this.scheduler = scheduler;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
        // The cast is unchecked, so asking for another ViewModel class fails only where the caller
        // uses the result.
        return (T) new LandingViewModel(repo, scheduler);
    }

}
