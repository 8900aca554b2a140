/*
 * Factory that builds a NotificationViewModel from the repository and scheduler provider supplied
 * at construction.
 */
package com.app.pepperfry.notifications;

import androidx.annotation.NonNull;
import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class NotificationViewModelFactory implements b0.b {

  public final NotificationRepository repository;
  @NonNull public final SchedulerProvider scheduler;

  public NotificationViewModelFactory(NotificationRepository repository, @NonNull SchedulerProvider scheduler) {
    this.repository = repository;
    this.scheduler = scheduler;
  }

  @NonNull @Override public <T extends a0> T create(@NonNull Class<T> modelClass) {
    // The requested class is ignored and the result is cast unchecked to T, so this is only valid
    // when modelClass is NotificationViewModel or a supertype of it.
    return (T) new NotificationViewModel(repository, scheduler);
  }
}
