package androidx.arch.core.util;

/** Minified name of androidx.arch.core.util.Function. */
public interface a_2<I, O> extends Function<I, O> {
}
