/*
 * Supplies the RxJava schedulers behind SchedulerProvider: the RxAndroid main-thread scheduler and
 * RxJava's computation and io schedulers.
 */
package com.app.pepperfry.kbase.scheduler;

import io.reactivex.Scheduler;

import java.util.Objects;

public final class AppSchedulers implements SchedulerProvider {

    @Override
    public final Scheduler mainThread() {
        Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        // Fails fast with a NullPointerException carrying "scheduler == null" if RxAndroid returns
        // no scheduler.
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        return mainScheduler;
    }

    @Override
    public final Scheduler computation2() {
        Scheduler computation = io.reactivex.schedulers.Schedulers.computation();
        ch.qos.logback.core.pattern.util.b.l(computation, "computation()");
        return computation;
    }

    @Override
    public final Scheduler io2() {
        Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        ch.qos.logback.core.pattern.util.b.l(ioScheduler, "io()");
        return ioScheduler;
    }
}
