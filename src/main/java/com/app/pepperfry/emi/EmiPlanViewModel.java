package com.app.pepperfry.emi;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

/**
 * Holds the repo and scheduler for the EMI plan screen. emiBreakupModel is not set in the constructor
 * and stays null until assigned.
 */
public final class EmiPlanViewModel extends KBaseViewModel {

    public final EmiRepo repository;
    public final SchedulerProvider schedulerProvider;
    public MutableLiveData<EmiBreakupData> emiBreakupModel;

    public EmiPlanViewModel(EmiRepo repo, SchedulerProvider scheduler) {
        super();
        b.m(repo, "repo");
        b.m(scheduler, "scheduler");
        this.repository = repo;
        this.schedulerProvider = scheduler;
    }

    /** The loading state the EMI dialog starts before its request. */
    public final MutableLiveData<Boolean> loadingState() {
        return getLoadingSource();
    }
}
