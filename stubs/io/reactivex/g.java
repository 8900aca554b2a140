package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import java.util.concurrent.TimeUnit;

/** Minified name of io.reactivex.Observable (RxJava 2) with the short member names; each hands on. */
public abstract class g<T> extends Observable<T> implements h<T> {
    public static <T> g<T> w(ObservableSource<T> source) {
        if (source instanceof g) return (g<T>) source;
        return new W<>(source);
    }
    public static <A, B, C, R> g<R> l(ObservableSource<? extends A> s1, ObservableSource<? extends B> s2,
            ObservableSource<? extends C> s3, Function3<? super A, ? super B, ? super C, ? extends R> zipper) {
        return w(Observable.zip(s1, s2, s3, zipper));
    }
    public final g<T> k(Scheduler s) { return w(subscribeOn(s)); }
    public final g<T> h(Scheduler s) { return w(observeOn(s)); }
    public final Disposable i(Consumer<? super T> onNext) { return subscribe(onNext); }
    public final g<T> f(long timeout, TimeUnit unit) { return w(debounce(timeout, unit)); }

    static final class W<T> extends g<T> {
        final ObservableSource<T> source;
        W(ObservableSource<T> source) { this.source = source; }
        @Override protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }
    }
}
