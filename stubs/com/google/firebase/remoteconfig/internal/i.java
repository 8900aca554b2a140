package com.google.firebase.remoteconfig.internal;

/** Minified Remote Config ConfigFetchHandler: g = fetch metadata, j = backoff minutes; a_2 = one fetch answer. */
public class i {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};
    public final l g;

    public i(l metadata) { this.g = metadata; }

    public static class a_2 {
        public final int a;
        public final f b;

        public a_2(int status, f config) { this.a = status; this.b = config; }
    }
}
