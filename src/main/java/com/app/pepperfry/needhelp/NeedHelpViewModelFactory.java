/*
 * ViewModel factory that builds a NeedHelpViewModel from the repository and scheduler it was
 * constructed with.
 */
package com.app.pepperfry.needhelp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.needhelp.contract.NeedHelpService;

public final class NeedHelpViewModelFactory implements ViewModelProvider.Factory {
    public final NeedHelpService repository;
    public final SchedulerProvider scheduler;

    public NeedHelpViewModelFactory(NeedHelpService repository, SchedulerProvider scheduler) {
        b.m(scheduler, "scheduler");
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        b.m(modelClass, "modelClass");
        // modelClass does not choose the type: a NeedHelpViewModel is returned for every request,
        // cast unchecked to T. Asking this factory for another ViewModel class therefore fails
        // with ClassCastException where the caller uses the result.
        return (T) new NeedHelpViewModel(this.repository, this.scheduler);
    }
}
