package kotlin.jvm.functions;

/** Minified name of kotlin.jvm.functions.Function1. */
public interface l<P, R> extends Function1<P, R> {}
