package io.reactivex.internal.operators.single;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * Minified name of io.reactivex.internal.operators.single.SingleMap, kept only for its MapSingleObserver (a_2):
 * RxJava's SingleMap.MapSingleObserver is package-private, so the callers that build the observer by hand
 * (an inlined Single.map(...).subscribe(...)) cannot name it. SingleMap itself is named as such by its caller.
 */
public final class d {
    private d() {}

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
