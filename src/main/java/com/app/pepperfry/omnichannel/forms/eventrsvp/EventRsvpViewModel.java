/*
 * View model for the event RSVP form that keeps, as public final fields, the form repository and
 * scheduler provider it was built with. It adds no methods of its own; EventRsvpViewModelFactory
 * creates it.
 */
package com.app.pepperfry.omnichannel.forms.eventrsvp;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.BaseOmnichannelFormViewModel;
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepository;

public final class EventRsvpViewModel extends BaseOmnichannelFormViewModel {
    public final OmnichannelFormRepository repo;
    public final SchedulerProvider scheduler;

    public EventRsvpViewModel(OmnichannelFormRepository repo, SchedulerProvider scheduler) {
        super();
        b.m(repo, "repo");
        b.m(scheduler, "scheduler");
        this.repo = repo;
        this.scheduler = scheduler;
    }
}
