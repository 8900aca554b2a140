/*
 * Builds BookFreeConsultationDetailsViewModel for ViewModelProvider, passing the repository and
 * scheduler stored at construction, so every instance this factory creates shares that pair.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepository;

/**
 * This factory class creates an instance of {@link BookFreeConsultationDetailsViewModel}
 */
public final class BookFreeConsultationDetailsViewModelFactory implements ViewModelProvider.Factory {

   public final OmnichannelFormRepository repo;
   public final SchedulerProvider scheduler;

   public BookFreeConsultationDetailsViewModelFactory(OmnichannelFormRepository repo, SchedulerProvider scheduler) {
      ch.qos.logback.core.pattern.util.b.m(repo, "repo");
      ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
       this.repo = repo;
       this.scheduler = scheduler;
   }

 
   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass) {
      ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
       // The requested modelClass does not change what is built. Every request yields the details
       // view model, cast to T without a check, so a mismatched request fails only where the
       // caller uses the result.
       return (T) new BookFreeConsultationDetailsViewModel(repo, scheduler);
   }
 
}
