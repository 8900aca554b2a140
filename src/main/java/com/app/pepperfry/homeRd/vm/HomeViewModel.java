/*
 * Holds the home screen's dependencies, the HomeApi repository and the scheduler provider, along
 * with the LiveData list of sections that observers render.
 */
package com.app.pepperfry.homeRd.vm;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.app.pepperfry.homeRd.networking.HomeApi;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

import java.util.List;

public final class HomeViewModel extends KBaseViewModel {

    public final HomeApi repository;
    public final SchedulerProvider scheduler;
    /**
     * It starts with no value, so observers receive nothing until a list is set.
     */
    public final MutableLiveData<List<HomeSectionModel>> homeItems;
    public boolean loading3;

    public HomeViewModel(HomeApi repo, SchedulerProvider scheduler) {
        super();
        this.repository = repo;
        this.scheduler = scheduler;
        this.homeItems = new MutableLiveData();
    }

    /** The loading source, under the name the home callbacks read it by. */
    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return getLoadingSource();
    }

}
