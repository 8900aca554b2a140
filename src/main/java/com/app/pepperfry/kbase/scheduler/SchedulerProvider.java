package com.app.pepperfry.kbase.scheduler;

import io.reactivex.Scheduler;

/**
 * Lets callers get main-thread, computation and I/O schedulers without naming concrete ones.
 */
public interface SchedulerProvider {

     Scheduler mainThread();

     Scheduler computation2();

     Scheduler io2();
}
