/*
 * Builds the search view model for ViewModelProvider, giving every instance the same repository
 * and scheduler provider that the factory was constructed with.
 */
package com.app.pepperfry.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {
    public final SearchRepository repository;
    public final SchedulerProvider scheduler;

    public SearchViewModelFactory(final SearchRepository repository,
                                  final SchedulerProvider scheduler) {
        b.m(scheduler, "scheduler");
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(final Class<T> modelClass) {
        b.m(modelClass, "modelClass");
        // Call this only with SearchViewModel.class: modelClass is not inspected, and a new
        // SearchViewModel is returned through an unchecked cast to T.
        return (T) new SearchViewModel(repository, scheduler);
    }
}
