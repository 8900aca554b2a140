package com.facebook.appevents.codeless;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Minified CodelessManager state that the SDK's session-check lambda (parked in the app) sets:
 * its own copies are private. a = instance, d = view indexer, e = device session id,
 * g = app indexing on, h = session check running.
 */
public final class b {
    public static final b a = new b();
    public static volatile f d;
    public static volatile String e;
    public static final AtomicBoolean g = new AtomicBoolean(false);
    public static volatile boolean h;

    private b() {}
}
