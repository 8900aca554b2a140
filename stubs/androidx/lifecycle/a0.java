package androidx.lifecycle;

/** Minified name of androidx.lifecycle.ViewModel. */
public abstract class a0 extends ViewModel {}
