/*
 * Supplies GstViewModel instances to the b0.b factory interface, passing along the repository and
 * scheduler provider given at construction.
 */
package com.app.pepperfry.cart.viewmodels.gst;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.app.pepperfry.cart.repository.gst.GstLatchCallback;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class GstViewModelFactory implements b0.b{
    public final GstLatchCallback repository;
    public final SchedulerProvider scheduler;

    public GstViewModelFactory(GstLatchCallback repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends a0> T create(Class<T> modelClass) {
        // modelClass is ignored, and the new GstViewModel is cast unchecked to T whatever class
        // was requested.
        return (T) new GstViewModel(repository, scheduler);
    }
}
