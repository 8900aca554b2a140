package io.reactivex.functions;

/** Minified name of io.reactivex.functions.Consumer: c(t) = accept(t). */
public interface c<T> extends Consumer<T> {
    void c(T t) throws Exception;
    @Override default void accept(T t) throws Exception { c(t); }
}
