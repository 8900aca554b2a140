package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics (play-services-analytics), which no registry here serves: HitBuilders.HitBuilder (minified name f). */
public class f<T extends f<T>> {
    protected final Map<String, String> map = new HashMap<>();
    /** set(key, value). */
    @SuppressWarnings("unchecked")
    public T c(String key, String value) { map.put(key, value); return (T) this; }
    @SuppressWarnings("unchecked")
    public T b(String key, String value) { map.put(key, value); return (T) this; }
    public Map<String, String> c() { return b(); }
    /** build(). */
    public Map<String, String> b() { return new HashMap<>(map); }
}
