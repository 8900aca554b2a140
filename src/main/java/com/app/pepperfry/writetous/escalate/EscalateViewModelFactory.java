/*
 * Builds EscalateViewModel instances for the ViewModelProvider, passing in the repository and
 * scheduler given to the factory.
 */
package com.app.pepperfry.writetous.escalate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class EscalateViewModelFactory implements ViewModelProvider.Factory {

    public final EscalateRepository repo;
    public final SchedulerProvider scheduler;

    public EscalateViewModelFactory(EscalateRepository repo,
                                    SchedulerProvider scheduler) {
        b.m(scheduler, "scheduler");

        this.repo = repo;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        b.m(modelClass, "modelClass");
        // The requested class is not checked: every call returns an EscalateViewModel cast to T,
        // so the factory fits only that model type.
        return (T) new EscalateViewModel(repo, scheduler);
    }
}
