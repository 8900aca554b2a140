package io.reactivex;

/** Minified name of io.reactivex.SingleSource: a(observer) = subscribe. */
public interface m<T> extends SingleSource<T> {
    void a(SingleObserver<? super T> observer);
}
