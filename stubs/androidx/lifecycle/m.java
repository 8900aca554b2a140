package androidx.lifecycle;

/** Minified name of androidx.lifecycle.LifecycleOwner. */
public interface m extends LifecycleOwner {}
