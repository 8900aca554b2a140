/*
 * Declares the three schedulers an implementation must supply. Each default method is an alias
 * that forwards to one of them, so implementations override only mainThread, computation2 and io2.
 */
package com.app.pepperfry.kbase.scheduler;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

     Scheduler mainThread();

     Scheduler computation2();

     Scheduler io2();

     // The names most callers use for the same three schedulers.
     default Scheduler io() { return io2(); }
     /**
      * Overriding io2 changes every io-style alias at once, including subscribeOn and
      * networkScheduler; in the same way, mainThread backs ui, main, foreground and mainScheduler.
      */
     default Scheduler backgroundScheduler() { return io2(); }
     default Scheduler background() { return io2(); }
     default Scheduler computation() { return computation2(); }
     default Scheduler ui() { return mainThread(); }
     default Scheduler main() { return mainThread(); }
     default Scheduler foreground() { return mainThread(); }
     default Scheduler subscribeOn() { return io2(); }
     default Scheduler networkScheduler() { return io2(); }
     default Scheduler ioScheduler() { return io2(); }
     default Scheduler mainScheduler() { return mainThread(); }
}
