/*
 * Supplies the androidx ViewModelProvider with OrderDetailsViewModel instances. It captures the
 * remote source, scheduler, product-actions view model and store once. It hands the same four
 * objects to each view model it creates.
 */
package com.app.pepperfry.your_orders.your_order_rd;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.PfStore;

import kotlin.jvm.internal.Intrinsics;

public final class OrderRdViewModelFactory implements ViewModelProvider.Factory {
    public final OrderRemoteSource listener;
    public final PfStore commonUtils;
    public final ProductActionsViewModel productActionsVM;
    public final SchedulerProvider scheduler;

    public OrderRdViewModelFactory(OrderRemoteSource orderRemoteSource, SchedulerProvider schedulerProvider, ProductActionsViewModel productActionsViewModel, PfStore pfStore) {
        // Only the scheduler and product-actions view model are null-checked; the remote source
        // and store may be passed as null and are forwarded as they are.
        Intrinsics.checkNotNullParameter(schedulerProvider, "scheduler");
        Intrinsics.checkNotNullParameter(productActionsViewModel, "productActionsVM");
        this.listener = orderRemoteSource;
        this.scheduler = schedulerProvider;
        this.productActionsVM = productActionsViewModel;
        this.commonUtils = pfStore;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Returns an OrderDetailsViewModel whatever class is requested. The cast to T is
        // unchecked, so a caller asking for another type fails only where it uses the result.
        return (T) new OrderDetailsViewModel(this.listener, this.scheduler, this.productActionsVM, this.commonUtils);
    }
}
