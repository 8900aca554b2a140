package androidx.databinding;

/** Stand-in for the data binding runtime's BaseObservable (no registry here serves the runtime). */
public class BaseObservable {}
