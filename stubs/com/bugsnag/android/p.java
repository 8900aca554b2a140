package com.bugsnag.android;

/** Stand-in for the Bugsnag SDK (com.bugsnag:bugsnag-android), which no registry here serves: the client (minified name p): reports go to the log. */
public class p {
    /** The current user. */
    public final m3 f = new m3();
    private final java.util.Map<String, java.util.Map<String, Object>> metadata = new java.util.HashMap<>();
    public synchronized void a(String section, String key, Object value) {
        metadata.computeIfAbsent(section, s -> new java.util.HashMap<>()).put(key, value);
    }
    /** notify(throwable, onError). */
    public void e(Throwable t, Object onError) { android.util.Log.w("Bugsnag", "notify " + metadata, t); }
}
