/*
 * Factory that passes the repository and scheduler it holds to each EventRsvpViewModel it creates.
 */
package com.app.pepperfry.omnichannel.forms.eventrsvp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepository;

public final class EventRsvpViewModelFactory implements ViewModelProvider.Factory {
    public final OmnichannelFormRepository repo;
    public final SchedulerProvider scheduler;

    public EventRsvpViewModelFactory(OmnichannelFormRepository repo, SchedulerProvider scheduler) {
        b.m(repo, "repo");
        b.m(scheduler, "scheduler");
        this.repo = repo;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        b.m(modelClass, "modelClass");
        return (T) new EventRsvpViewModel(this.repo, this.scheduler);
    }
}
