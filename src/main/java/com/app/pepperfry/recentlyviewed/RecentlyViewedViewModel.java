/*
 * Loads the recently viewed payload once per ViewModel and exposes it as LiveData. The repository
 * Single runs on the io scheduler, and its result is delivered on the main thread and written into
 * a lazily created holder. Failures go to the base class's handleError.
 */
package com.app.pepperfry.recentlyviewed;

import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.recentlyviewed.contract.RecentlyViewedRepository;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponse;

public final class RecentlyViewedViewModel extends KBaseViewModel {

    public final RecentlyViewedRepository repository;
    public final SchedulerProvider scheduler;
    /**
     * Null until getRecentlyViewed first runs, so getRecentlyViewedData returns null before that
     * call.
     */
    public androidx.lifecycle.MutableLiveData<RecentlyViewedResponse> items;

    public RecentlyViewedViewModel(RecentlyViewedRepository repo, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(repo, "repo");
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.repository = repo;
        this.scheduler = scheduler;
    }

    /** Loads the screen's data on first call; later calls return the same holder. */
    public final androidx.lifecycle.MutableLiveData<RecentlyViewedResponse> getRecentlyViewed() {
        // The null check makes the request fire once: a second call returns the same holder, and
        // after a failure nothing is retried because items is already set.
        if (items == null) {
            items = new androidx.lifecycle.MutableLiveData<>();
            androidx.appcompat.widget.j.showLoading(getLoadingSource());
            // observeOn mainThread is needed because LiveData.setValue must run on the main
            // thread; showLoading before subscribing is paired with hideLoading in both callbacks.
            disposables.add(repository.getRecentlyViewed().subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())
                    .subscribe(response -> {
                        androidx.appcompat.widget.j.hideLoading(getLoadingSource());
                        items.setValue(response.getData());
                    }, error -> {
                        androidx.appcompat.widget.j.hideLoading(getLoadingSource());
                        handleError(error);
                    }));
        }
        return items;
    }

    public final androidx.lifecycle.MutableLiveData<RecentlyViewedResponse> getRecentlyViewedData() {
        return items;
    }
}
