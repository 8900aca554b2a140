package io.reactivex.disposables;

/** Minified name of io.reactivex.disposables.Disposable. */
public interface b extends Disposable {}
