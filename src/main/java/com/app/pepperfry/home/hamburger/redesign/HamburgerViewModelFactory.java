package com.app.pepperfry.home.hamburger.redesign;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.app.pepperfry.cart.repository.gst.GstLatchCallback;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

/**
 * create ignores modelClass and always builds a HamburgerViewModel. Asking for any other class
 * fails once the result is used as that class.
 */
public final class HamburgerViewModelFactory implements b0.b {
  public final GstLatchCallback repository;
  public final SchedulerProvider scheduler;

  @Override public final <T extends a0> T create(Class<T> modelClass) {
    return (T) new HamburgerViewModel(this.repository,this.scheduler);
  }

  public HamburgerViewModelFactory(GstLatchCallback repository, SchedulerProvider scheduler) {
    super();
    this.repository = repository;
    this.scheduler = scheduler;
  }
}
