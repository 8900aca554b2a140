/*
 * Supplies BookFreeConsultationViewModel to Android's ViewModelProvider, giving every instance it
 * creates the repository and scheduler handed to this factory.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepository;

public final class BookFreeConsultationViewModelFactory implements ViewModelProvider.Factory {

    public final OmnichannelFormRepository repo;
    public final SchedulerProvider scheduler;

    public BookFreeConsultationViewModelFactory(OmnichannelFormRepository repo, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(repo, "repo");
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.repo = repo;
        this.scheduler = scheduler;
    }

    
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
        // Whatever modelClass names, a BookFreeConsultationViewModel is built. Asking for another
        // type surfaces as a ClassCastException where the caller assigns the result, not here.
        return (T) new BookFreeConsultationViewModel(repo, scheduler);
    }
}
