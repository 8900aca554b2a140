package io.reactivex.internal.operators.single;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/** Minified name of io.reactivex.internal.operators.single.SingleMap, with its MapSingleObserver (a_2). */
public final class d<T, R> extends io.reactivex.Single<R> {
    final SingleSource<? extends T> source;
    final Function<? super T, ? extends R> mapper;
    public d(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) { this.source = source; this.mapper = mapper; }
    @Override protected void subscribeActual(SingleObserver<? super R> observer) { source.subscribe(new a_2<T, R>(observer, mapper)); }

    public static final class a_2<T, R> implements SingleObserver<T> {
        final SingleObserver<? super R> t;
        final Function<? super T, ? extends R> mapper;
        public a_2(SingleObserver<? super R> t, Function<? super T, ? extends R> mapper) { this.t = t; this.mapper = mapper; }
        @Override public void onSubscribe(Disposable d) { t.onSubscribe(d); }
        @Override public void onSuccess(T value) {
            R v;
            try {
                v = io.reactivex.internal.functions.ObjectHelper.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }
            t.onSuccess(v);
        }
        @Override public void onError(Throwable e) { t.onError(e); }
    }
}
