package io.reactivex;

/** Minified name of io.reactivex.ObservableSource. */
public interface h<T> extends ObservableSource<T> {}
