package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

/** Minified name of a completable wrapper (hide): N() = subscribe(). */
public final class b {
    private final Completable d;
    public b(Completable source) { d = source.hide(); }
    public Disposable N() { return d.subscribe(); }
}
