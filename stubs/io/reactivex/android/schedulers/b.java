package io.reactivex.android.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

/** Minified name of rxandroid's HandlerScheduler (package-private there): hands on to the main-thread scheduler. */
public final class b extends Scheduler {
    private final Scheduler d;
    b(Scheduler d) { this.d = d; }
    @Override public Worker createWorker() { return d.createWorker(); }
    @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) { return d.scheduleDirect(run, delay, unit); }
}
