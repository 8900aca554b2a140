package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Minified name of io.reactivex.Single (RxJava 2): a Single with the short member names; each hands on. */
public abstract class k<T> extends Single<T> implements m<T> {
    /** The given source as a k (itself when it already is one). */
    public static <T> k<T> w(SingleSource<T> source) {
        if (source instanceof k) return (k<T>) source;
        return new W<>(source);
    }
    public final k<T> g(Scheduler s) { return w(subscribeOn(s)); }
    public final k<T> d(Scheduler s) { return w(observeOn(s)); }
    public final Disposable e(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) { return subscribe(onSuccess, onError); }
    public final void a(SingleObserver<? super T> observer) { subscribe(observer); }
    public final <R> k<R> c(io.reactivex.functions.Function<? super T, ? extends R> mapper) { return w(map(mapper)); }

    static final class W<T> extends k<T> {
        final SingleSource<T> source;
        W(SingleSource<T> source) { this.source = source; }
        @Override protected void subscribeActual(SingleObserver<? super T> observer) { source.subscribe(observer); }
    }
}
