package io.reactivex.schedulers;

import io.reactivex.Scheduler;

/** Minified name of io.reactivex.schedulers.Schedulers' holders: a = single, b = computation, c = io. */
public final class a_2 {
    private a_2() {}
    public static final Scheduler a = Schedulers.single();
    public static final Scheduler b = Schedulers.computation();
    public static final Scheduler c = Schedulers.io();
}
