/*
 * Builds the query view model for ViewModelProvider, handing every new instance the repository and
 * scheduler provider this factory was given.
 */
package com.app.pepperfry.writetous.query;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class WriteToUsQueryViewModelFactory implements ViewModelProvider.Factory {

  public final QueryRepository repo;
  public final SchedulerProvider scheduler;

  public WriteToUsQueryViewModelFactory(QueryRepository repo, SchedulerProvider scheduler) {
    ch.qos.logback.core.pattern.util.b.m(repo, "repo");
    ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
    this.repo = repo;
    this.scheduler = scheduler;
  }

  @Override
  public final <T extends ViewModel> T create(final Class<T> modelClass) {
    ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
    // The cast to T is unchecked, so a WriteToUsQueryViewModel comes back whatever class is
    // requested.
    return (T) new WriteToUsQueryViewModel(repo, scheduler);
  }
}
