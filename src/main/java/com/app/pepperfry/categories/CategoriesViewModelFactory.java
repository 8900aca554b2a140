/*
 * Builds CategoriesViewModel instances for ViewModelProvider from the repository and scheduler
 * captured at construction, so every view model it makes shares those two objects.
 */
package com.app.pepperfry.categories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class CategoriesViewModelFactory implements ViewModelProvider.Factory {

    public final com.google.android.play.core.appupdate.f categoriesRepo;
    public final SchedulerProvider scheduler;

    public CategoriesViewModelFactory(com.google.android.play.core.appupdate.f categoriesRepo, SchedulerProvider scheduler) {
        this.categoriesRepo = categoriesRepo;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested modelClass is not consulted; each call returns a new CategoriesViewModel
        // cast to T.
        return (T) new CategoriesViewModel(this.categoriesRepo, this.scheduler);
    }
}
