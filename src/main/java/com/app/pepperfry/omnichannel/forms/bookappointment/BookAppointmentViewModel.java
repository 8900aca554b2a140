/*
 * Form view model for booking an appointment: it holds the form repository, the scheduler provider
 * and the chosen appointment date, alongside the phone fields it inherits.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment;

import java.util.Date;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.BaseOmnichannelFormViewModel;
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepository;

public final class BookAppointmentViewModel extends BaseOmnichannelFormViewModel {

    public final SchedulerProvider scheduler;

    public final OmnichannelFormRepository repo;

    /**
     * Not set in the constructor, so it stays null until it is assigned from outside.
     */
    public Date appointmentDate;

    public BookAppointmentViewModel(OmnichannelFormRepository repository, SchedulerProvider schedulerProvider) {
        super();
        ch.qos.logback.core.pattern.util.b.m(repository, "repo");
        ch.qos.logback.core.pattern.util.b.m(schedulerProvider, "scheduler");
        repo = repository;
        scheduler = schedulerProvider;
    }
}
