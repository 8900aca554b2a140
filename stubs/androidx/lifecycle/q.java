package androidx.lifecycle;

/** Minified name of androidx.lifecycle.MediatorLiveData. */
public class q<T> extends MediatorLiveData<T> {
}
