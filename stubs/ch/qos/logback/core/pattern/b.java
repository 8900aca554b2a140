package ch.qos.logback.core.pattern;

/** Stand-in for logback's Converter (no logback jar in the build): a converter chain, next in b_3. */
public abstract class b<E> {
    public b<E> b_3;
}
