package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

/** Minified name of datatransport TransportContext (backend name, extras, priority); a() = builder(). */
public class q {
    public final String a;
    public final byte[] b;
    public final Priority c;

    public q(String backendName, byte[] extras, Priority priority) { this.a = backendName; this.b = extras; this.c = priority; }

    public static a_2 a() { return new i.a_2(); }

    /** The builder: a = setBackendName. */
    public abstract static class a_2 {
        public abstract a_2 a(String backendName);
    }
}
