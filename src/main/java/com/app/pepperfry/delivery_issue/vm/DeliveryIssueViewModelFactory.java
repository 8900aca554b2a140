/*
 * Hands the four collaborators of DeliveryIssueViewModel to a lifecycle ViewModelProvider, which
 * calls create when it needs a new instance.
 */
package com.app.pepperfry.delivery_issue.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.delivery_issue.DeliveryIssueRepo;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.PfStore;

public final class DeliveryIssueViewModelFactory implements ViewModelProvider.Factory {

    public final DeliveryIssueRepo repo;
    public final SchedulerProvider scheduler;
    public final ProductActionsViewModel productActionsVM;
    public final PfStore pfStore;

    public DeliveryIssueViewModelFactory(DeliveryIssueRepo repo,
                                         SchedulerProvider scheduler,
                                         ProductActionsViewModel productActionsVM,
                                         PfStore pfStore) {
        // Only scheduler and productActionsVM go through b.m here; repo and pfStore are first
        // given to b.m in the view model's constructor when create runs.
        b.m(scheduler, "scheduler");
        b.m(productActionsVM, "productActionsVM");
        this.repo = repo;
        this.scheduler = scheduler;
        this.productActionsVM = productActionsVM;
        this.pfStore = pfStore;
    }

    /**
     * modelClass is not compared with anything, so every request yields a DeliveryIssueViewModel;
     * the cast to T is unchecked and erased, so a mismatch shows only where the caller uses the
     * result.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        b.m(modelClass, "modelClass");
        return (T) new DeliveryIssueViewModel(repo, scheduler, productActionsVM, pfStore);
    }
}
