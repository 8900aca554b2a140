package com.google.android.datatransport.runtime;

import java.util.HashMap;
import java.util.Map;

/** Minified name of datatransport EventInternal: metadata by name; j() = toBuilder, a_2 = builder (b = addMetadata, c = build). */
public class m {
    public final Map<String, String> a;

    public m(Map<String, String> metadata) { this.a = metadata; }

    public a_2 j() { return new a_2(new HashMap<>(a)); }

    public static final class a_2 {
        final Map<String, String> metadata;

        a_2(Map<String, String> metadata) { this.metadata = metadata; }

        public a_2 b(String key, String value) { metadata.put(key, value); return this; }

        public m c() { return new m(metadata); }
    }
}
