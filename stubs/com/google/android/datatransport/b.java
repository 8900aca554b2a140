package com.google.android.datatransport;

/** Minified name of datatransport Encoding (a payload encoding by name), kept as a stand-in: the runtime internals using it are not public. */
public final class b {
    public final String a;

    public b(String name) { this.a = name; }

    @Override public String toString() { return "Encoding{name=\"" + a + "\"}"; }
}
