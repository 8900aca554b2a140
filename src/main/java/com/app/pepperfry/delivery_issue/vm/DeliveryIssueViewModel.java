/*
 * Holds what the delivery-issue screen needs: a repo for the wish-list call, a scheduler provider,
 * the shared product-actions view model, the PfStore, a loading flag and a LiveData for the cart
 * response. The four collaborators are fixed at construction; only isLoading and the value of
 * issueData can change afterwards.
 */
package com.app.pepperfry.delivery_issue.vm;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.PartialCartMainResponseModel;
import com.app.pepperfry.delivery_issue.DeliveryIssueRepo;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.PfStore;

public final class DeliveryIssueViewModel extends KBaseViewModel {

    public final DeliveryIssueRepo repo;
    public final SchedulerProvider scheduler;
    public final ProductActionsViewModel productActionsVM;
    public final PfStore pfStore;
    /**
     * Starts false, as Java's default, and nothing in this class sets it.
     */
    public boolean isLoading;
    public final MutableLiveData<PartialCartMainResponseModel> issueData;

    public DeliveryIssueViewModel(DeliveryIssueRepo repo,
                                  SchedulerProvider scheduler,
                                  ProductActionsViewModel productActionsVM,
                                  PfStore pfStore) {
        super();
        b.m(repo, "repo");
        b.m(scheduler, "scheduler");
        b.m(productActionsVM, "productActionsVM");
        b.m(pfStore, "pfStore");
        this.repo = repo;
        this.scheduler = scheduler;
        this.productActionsVM = productActionsVM;
        this.pfStore = pfStore;
        // Created with no value, so observers receive nothing until a response is posted.
        issueData = new MutableLiveData<>();
    }
}
