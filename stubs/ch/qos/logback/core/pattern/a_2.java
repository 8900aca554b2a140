package ch.qos.logback.core.pattern;

/** Stand-in for logback's CompositeConverter: a converter wrapping a child chain (g). */
public abstract class a_2<E> extends c<E> {
    public b<E> g;
}
