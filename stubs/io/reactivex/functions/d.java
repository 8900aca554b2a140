package io.reactivex.functions;

/** Minified name of io.reactivex.functions.Function3: a(t1, t2, t3) = apply. */
public interface d<T1, T2, T3, R> extends Function3<T1, T2, T3, R> {
    R a(T1 t1, T2 t2, T3 t3) throws Exception;
    @Override default R apply(T1 t1, T2 t2, T3 t3) throws Exception { return a(t1, t2, t3); }
}
