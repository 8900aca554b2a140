package ch.qos.logback.core.pattern;

/** Stand-in for logback's DynamicConverter: a converter that is started before use. */
public abstract class c<E> extends b<E> {
    protected boolean started;

    public void start() { started = true; }

    public boolean isStarted() { return started; }
}
