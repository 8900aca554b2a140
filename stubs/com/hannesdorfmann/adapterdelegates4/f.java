package com.hannesdorfmann.adapterdelegates4;

/** Minified name of ListDelegationAdapter: a = its delegates manager. */
public class f<T extends java.util.List<?>> extends ListDelegationAdapter<T> {
    public final d<T> a;
    public f() { this(new d<T>()); }
    private f(d<T> manager) { super(manager); a = manager; }
}
