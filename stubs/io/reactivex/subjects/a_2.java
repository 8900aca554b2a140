package io.reactivex.subjects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Minified name of an io.reactivex.subjects subject (a PublishSubject here): e = onNext, g = hide; d = empty subscriber array. */
public final class a_2<T> extends io.reactivex.g<T> implements Observer<T> {
    public static final Object[] d = new Object[0];
    private final PublishSubject<T> s = PublishSubject.create();
    @Override protected void subscribeActual(Observer<? super T> observer) { s.subscribe(observer); }
    public void e(T value) { s.onNext(value); }
    public io.reactivex.g<T> g() { return io.reactivex.g.w(s.hide()); }
    @Override public void onSubscribe(Disposable d) { s.onSubscribe(d); }
    @Override public void onNext(T t) { s.onNext(t); }
    @Override public void onError(Throwable t) { s.onError(t); }
    @Override public void onComplete() { s.onComplete(); }
}
