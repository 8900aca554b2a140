/*
 * Builds CheckoutStatusViewModel instances from the repository, scheduler and store given at
 * construction; the ProductActionsViewModel argument is passed to b.m and is not stored.
 */
package com.app.pepperfry.checkoutNew.orderstatus.vm;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkoutNew.orderstatus.OrderStatusRepository;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.PfStore;

public final class CheckoutStatusViewModelFactory implements b0.b {
  public final OrderStatusRepository repo;

  public final SchedulerProvider scheduler;

  public final PfStore pfStore;

  public CheckoutStatusViewModelFactory(OrderStatusRepository orderStatusRepository,
      SchedulerProvider schedulerProvider, ProductActionsViewModel productActionsViewModel,
      PfStore pfStore) {
    b.m(schedulerProvider, "scheduler");
    b.m(productActionsViewModel, "vm");
    this.repo = orderStatusRepository;
    this.scheduler = schedulerProvider;
    this.pfStore = pfStore;
  }

  @Override
  public <T extends a0> T create(Class<T> cls) {
    b.m(cls, "modelClass");
    // The requested class is never consulted. Every call returns a new CheckoutStatusViewModel
    // cast to T, so asking for another type fails only where the result is used.
    return (T) new CheckoutStatusViewModel(
        this.repo, this.scheduler, this.pfStore);
  }
}
