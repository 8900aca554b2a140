package androidx.databinding;

/** Stand-in for the data binding runtime's DataBindingComponent (no registry here serves the runtime). */
public interface DataBindingComponent {}
