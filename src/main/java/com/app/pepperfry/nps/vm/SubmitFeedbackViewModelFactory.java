/*
 * Builds SubmitFeedbackViewModel instances for ViewModelProvider, passing along the repository and
 * scheduler provider the factory was constructed with.
 */
package com.app.pepperfry.nps.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.nps.repo.NpsRepository;

public final class SubmitFeedbackViewModelFactory implements ViewModelProvider.Factory {
    public final SchedulerProvider scheduler;
    public final NpsRepository repo;

    public SubmitFeedbackViewModelFactory(NpsRepository repository, SchedulerProvider schedulerProvider) {
        ch.qos.logback.core.pattern.util.b.m(schedulerProvider, "scheduler");
        repo = repository;
        scheduler = schedulerProvider;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
        // The requested class is not inspected, so every call returns a new
        // SubmitFeedbackViewModel cast to T, whatever class was asked for.
        return (T) new SubmitFeedbackViewModel(repo, scheduler);
    }
}
