package io.reactivex.internal.observers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Minified name of io.reactivex.internal.observers.ConsumerSingleObserver (final there); hands on. */
public final class c<T> implements SingleObserver<T>, Disposable {
    private final ConsumerSingleObserver<T> d;
    public c(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) { d = new ConsumerSingleObserver<>(onSuccess, onError); }
    @Override public void onSubscribe(Disposable s) { d.onSubscribe(s); }
    @Override public void onSuccess(T t) { d.onSuccess(t); }
    @Override public void onError(Throwable e) { d.onError(e); }
    @Override public void dispose() { d.dispose(); }
    @Override public boolean isDisposed() { return d.isDisposed(); }
}
