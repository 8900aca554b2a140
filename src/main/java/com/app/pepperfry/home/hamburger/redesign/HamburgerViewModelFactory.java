/*
 * Builds HamburgerViewModel instances for ViewModelProvider from a repository and scheduler held
 * since construction.
 */
package com.app.pepperfry.home.hamburger.redesign;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.cart.repository.gst.GstLatchCallback;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class HamburgerViewModelFactory implements ViewModelProvider.Factory {
  public final GstLatchCallback repository;
  public final SchedulerProvider scheduler;

  @Override public final <T extends ViewModel> T create(Class<T> modelClass) {
    // modelClass is never checked, so callers must request HamburgerViewModel. Any other type
    // fails the cast where the result is used.
    return (T) new HamburgerViewModel(this.repository,this.scheduler);
  }

  public HamburgerViewModelFactory(GstLatchCallback repository, SchedulerProvider scheduler) {
    super();
    this.repository = repository;
    this.scheduler = scheduler;
  }
}
