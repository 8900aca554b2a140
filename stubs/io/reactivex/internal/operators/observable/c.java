package io.reactivex.internal.operators.observable;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/** Minified RxJava Observable over a source (ObservableFromUnsafeSource): subscribing subscribes to the source. */
public final class c<T> extends io.reactivex.g<T> {
    private final ObservableSource<T> source;

    public c(ObservableSource<T> source) { this.source = source; }

    @Override protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }
}
