package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;

/** Minified name of CompletableFromRunnable: Q = subscribeOn. */
public final class a_2 extends Completable {
    private final Completable d;
    public a_2(Runnable runnable) { d = Completable.fromRunnable(runnable); }
    @Override protected void subscribeActual(CompletableObserver observer) { d.subscribe(observer); }
    public Completable Q(Scheduler scheduler) { return subscribeOn(scheduler); }
}
