/*
 * Creates BookAppointmentViewModel instances for ViewModelProvider, giving each one the repository
 * and scheduler provider held by the factory.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepository;

public final class BookAppointmentViewModelFactory implements ViewModelProvider.Factory {
    public final SchedulerProvider scheduler;

    public final OmnichannelFormRepository repo;

    public BookAppointmentViewModelFactory(OmnichannelFormRepository repository, SchedulerProvider schedulerProvider) {
        // Both dependencies go to b.m with their names before being stored, and every view model
        // this factory creates then shares them.
        ch.qos.logback.core.pattern.util.b.m(repository, "repo");
        ch.qos.logback.core.pattern.util.b.m(schedulerProvider, "scheduler");
        repo = repository;
        scheduler = schedulerProvider;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
        // modelClass is passed to b.m but not compared, so every call builds a new
        // BookAppointmentViewModel cast to T, whatever class was requested.
        return (T) new BookAppointmentViewModel(repo, scheduler);
    }
}
