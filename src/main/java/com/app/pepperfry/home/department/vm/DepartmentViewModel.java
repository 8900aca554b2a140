package com.app.pepperfry.home.department.vm;

import androidx.lifecycle.s;

import com.app.pepperfry.home.department.model.DepartmentItem;
import com.app.pepperfry.home.department.repo.DepartmentRepository;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

/**
 * Holds the repository and scheduler it is given; departments is not set here and stays null until
 * assigned.
 */
public final class DepartmentViewModel extends KBaseViewModel {
    public s<DepartmentItem> departments;
    public final DepartmentRepository repository;
    public final SchedulerProvider scheduler;

    public DepartmentViewModel(DepartmentRepository repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }
}
