package androidx.databinding;

/** Minified name of androidx.databinding.DataBindingComponent (the stand-in's DataBindingComponent extends it). */
public interface b {}
