package io.reactivex.internal.operators.single;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** Minified RxJava Single over a source (SingleFromUnsafeSource): subscribing subscribes to the source. */
public final class f<T> extends io.reactivex.Single<T> {
    final SingleSource<T> source;

    public f(SingleSource<T> source) { this.source = source; }

    @Override protected void subscribeActual(SingleObserver<? super T> observer) { source.subscribe(observer); }
}
