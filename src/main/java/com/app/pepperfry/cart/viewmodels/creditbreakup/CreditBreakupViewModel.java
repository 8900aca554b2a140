/*
 * Holds the credit breakup screen's dependencies and observable state. These are a repository, one
 * scheduler provider exposed under two field names, the base view model's loading source, and a
 * holder for the credit breakup response that starts with no value.
 */
package com.app.pepperfry.cart.viewmodels.creditbreakup;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.cart.models.creditbreakup.CreditBreakupResponse;
import com.app.pepperfry.cart.repository.creditbreakup.CreditBreakupRepository;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class CreditBreakupViewModel extends KBaseViewModel {

    public final CreditBreakupRepository repository;
    public final SchedulerProvider scheduler;
    /** The same schedulers under the name the credit breakup screen uses. */
    public final SchedulerProvider schedulerProvider;
    /** The screen's loading state (the view model's shared one). */
    public final MutableLiveData<Boolean> loadingLiveData;

    /**
     * Created empty, so observers receive nothing until a response is posted to it.
     */
    public final MutableLiveData<CreditBreakupResponse> creditBreakupLiveData;

    public CreditBreakupViewModel(CreditBreakupRepository repo,SchedulerProvider scheduler) {
        repository = repo;
        this.scheduler = scheduler;
        this.schedulerProvider = scheduler;
        // Reuses the holder returned by getLoadingSource instead of creating a new one, so both
        // names refer to the same object.
        this.loadingLiveData = getLoadingSource();
        this.creditBreakupLiveData = new MutableLiveData<>();

    }



}
