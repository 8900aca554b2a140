package io.reactivex.internal.operators.observable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/** Minified name of io.reactivex.internal.operators.observable.ObservableMap; a_2 = its MapObserver. */
public final class f {
    private f() {}

    /**
     * Unlike RxJava's MapObserver, it offers no operator fusion, so a downstream can never poll it
     * as a queue.
     */
    public static final class a_2<T, U> implements Observer<T>, Disposable {
        final Observer<? super U> downstream;
        final Function<? super T, ? extends U> mapper;
        Disposable upstream;
        boolean done;

        public a_2(Observer<? super U> downstream, Function<? super T, ? extends U> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        /**
         * Unlike RxJava, a second Disposable is neither checked nor disposed: it replaces upstream
         * and is passed downstream again.
         */
        @Override public void onSubscribe(Disposable d) { upstream = d; downstream.onSubscribe(this); }

        @Override public void onNext(T t) {
            if (done) return;
            U v;
            try {
                v = mapper.apply(t);
                if (v == null) throw new NullPointerException("The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            downstream.onNext(v);
        }

        @Override public void onError(Throwable e) {
            if (done) { io.reactivex.plugins.RxJavaPlugins.onError(e); return; }
            done = true;
            downstream.onError(e);
        }

        @Override public void onComplete() {
            if (done) return;
            done = true;
            downstream.onComplete();
        }

        @Override public void dispose() { upstream.dispose(); }

        @Override public boolean isDisposed() { return upstream.isDisposed(); }
    }
}
