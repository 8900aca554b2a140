package com.google.android.datatransport.cct;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

/** Minified name of datatransport CctTransportBackend: a = its JSON encoder, g_3 = read timeout; a_2 = request, b_2 = response. */
public class b {
    public final Encoder a;
    public final int g_3;

    public interface Encoder {
        void b(Object value, Writer writer) throws IOException;
    }

    public b(Encoder encoder, int readTimeout) { this.a = encoder; this.g_3 = readTimeout; }

    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object request, String apiKey) { this.a = url; this.b = request; this.c = apiKey; }
    }

    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int status, URL redirect, long nextRequestMillis) { this.a = status; this.b = redirect; this.c = nextRequestMillis; }
    }
}
