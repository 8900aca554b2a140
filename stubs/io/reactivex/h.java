package io.reactivex;

/** Minified name of io.reactivex.ObservableSource: d = subscribe. */
public interface h<T> extends ObservableSource<T> {
    default void d(Observer<? super T> observer) { subscribe(observer); }
}
