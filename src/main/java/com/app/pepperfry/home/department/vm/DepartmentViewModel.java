package com.app.pepperfry.home.department.vm;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.home.department.model.DepartmentItem;
import com.app.pepperfry.home.department.repo.DepartmentRepository;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

/**
 * Holds the repository and scheduler it is given; catalogData is not set here and stays null until
 * assigned.
 */
public final class DepartmentViewModel extends KBaseViewModel {
    public MutableLiveData<DepartmentItem> catalogData;
    public final DepartmentRepository repository;
    public final SchedulerProvider scheduler;

    public DepartmentViewModel(DepartmentRepository repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    /** The departments; the first call starts the load, later calls get the same live data. */
    public final androidx.lifecycle.LiveData<DepartmentItem> getCatalogData() {
        if (catalogData == null) {
            catalogData = new MutableLiveData<>();
            androidx.appcompat.widget.j.showLoading(getLoadingSource());
            disposables.add(repository.fetchDepartments().map(response -> response.getData())
                    .subscribeOn(scheduler.io()).observeOn(scheduler.ui())
                    .subscribe(new com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackDispatcher(this, 6),
                            new com.app.pepperfry.cart.viewmodels.coupon.MultiCallback(this, 4)));
        }
        return catalogData;
    }
}
