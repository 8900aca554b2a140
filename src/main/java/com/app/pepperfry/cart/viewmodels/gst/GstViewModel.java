/*
 * Holds the GST screen's repository and one scheduler provider stored in two fields. Errors routed
 * through GstActionCallback case 0 reach this view model's handleError.
 */
package com.app.pepperfry.cart.viewmodels.gst;

import com.app.pepperfry.cart.repository.gst.GstLatchCallback;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class GstViewModel extends KBaseViewModel {
    public final GstLatchCallback repository;
    public final SchedulerProvider scheduler;
    public final SchedulerProvider schedulers;

  public GstViewModel(GstLatchCallback repo , SchedulerProvider scheduler) {
        this.repository = repo;
        this.scheduler = this.schedulers = scheduler;
    }
}
