package com.google.android.datatransport.runtime;

/** Minified name of datatransport's generated TransportContext; a_2 = its builder (b = extras, c = priority, b() = build). */
public final class i extends q {
    public i(String backendName, byte[] extras, com.google.android.datatransport.Priority priority) { super(backendName, extras, priority); }

    public static final class a_2 extends q.a_2 {
        public String a;
        public byte[] b;
        public com.google.android.datatransport.Priority c;

        @Override public a_2 a(String backendName) { this.a = backendName; return this; }

        public q b() {
            if (a == null || c == null) throw new IllegalStateException("Missing required properties: backendName priority");
            return new i(a, b, c);
        }
    }
}
