/*
 * Builds the department view model from the repository and scheduler given to the factory, so
 * every model it makes shares those two objects.
 */
package com.app.pepperfry.home.department.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.home.department.repo.DepartmentRepository;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class DepartmentViewModelFactory implements ViewModelProvider.Factory {
    public final DepartmentRepository repository;
    public final SchedulerProvider scheduler;

    public DepartmentViewModelFactory(DepartmentRepository repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted; each call returns a new DepartmentViewModel cast to T.
        return (T) new DepartmentViewModel(repository, scheduler);
    }
}
