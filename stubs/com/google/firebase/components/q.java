package com.google.firebase.components;

/** Minified name of OptionalProvider's empty provider: a = the one instance (gives null). */
public final class q implements com.google.firebase.inject.Provider<Object> {
    public static final q a = new q();

    private q() {}

    @Override public Object get() { return null; }
}
