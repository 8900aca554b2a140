package io.reactivex.internal.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** Minified name of io.reactivex.internal.observers.LambdaObserver (onNext, onError); hands on. */
public final class e<T> implements Observer<T>, Disposable {
    private final LambdaObserver<T> d;
    public e(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        d = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
    @Override public void onSubscribe(Disposable s) { d.onSubscribe(s); }
    @Override public void onNext(T t) { d.onNext(t); }
    @Override public void onError(Throwable t) { d.onError(t); }
    @Override public void onComplete() { d.onComplete(); }
    @Override public void dispose() { d.dispose(); }
    @Override public boolean isDisposed() { return d.isDisposed(); }
}
