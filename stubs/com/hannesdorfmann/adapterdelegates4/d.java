package com.hannesdorfmann.adapterdelegates4;

/** Minified name of AdapterDelegatesManager: a = addDelegate. */
public class d<T> extends AdapterDelegatesManager<T> {
    public d<T> a(AdapterDelegate<T> delegate) { addDelegate(delegate); return this; }
}
