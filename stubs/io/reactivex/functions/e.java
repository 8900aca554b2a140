package io.reactivex.functions;

/** Minified name of io.reactivex.functions.Function. */
public interface e<T, R> extends Function<T, R> {}
