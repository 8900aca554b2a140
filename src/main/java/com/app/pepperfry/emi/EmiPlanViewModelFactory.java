/*
 * Builds EmiPlanViewModel from a fixed repo and scheduler for a ViewModelProvider.
 */
package com.app.pepperfry.emi;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class EmiPlanViewModelFactory implements ViewModelProvider.Factory {

    public final EmiRepo repo;
    public final SchedulerProvider scheduler;

    public EmiPlanViewModelFactory(EmiRepo repo, SchedulerProvider scheduler) {
        b.m(scheduler, "scheduler");
        this.repo = repo;
        this.scheduler = scheduler;
    }

    /**
     * Ignores which class is asked for and returns a new EmiPlanViewModel through an unchecked
     * cast; repo skips b.m here and first meets it in that view model's constructor.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        b.m(modelClass, "modelClass");
        return (T) new EmiPlanViewModel(repo, scheduler);
    }
}
