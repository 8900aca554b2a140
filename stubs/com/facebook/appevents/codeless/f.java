package com.facebook.appevents.codeless;

import java.util.Timer;

/**
 * Minified ViewIndexer state that the SDK's indexing lambdas (parked in the app) use: c_3 = the
 * indexing timer, d_3 = the last view-tree digest, e = log tag; a = schedule, which hands on to the
 * SDK's own indexer when one is attached.
 */
public class f {
    public static final String e = "com.facebook.appevents.codeless.ViewIndexer";
    public Timer c_3;
    public String d_3;
    private final ViewIndexer indexer;

    public f(ViewIndexer indexer) { this.indexer = indexer; }

    public void a() {
        if (indexer != null) {
            indexer.schedule();
        }
    }
}
