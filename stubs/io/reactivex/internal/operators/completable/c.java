package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/** Minified name of CompletableOnErrorComplete: the source with its error turned into completion. */
public final class c extends Completable {
    private final Completable d;
    public c(Completable source) { d = source.onErrorComplete(); }
    @Override protected void subscribeActual(CompletableObserver observer) { d.subscribe(observer); }
}
