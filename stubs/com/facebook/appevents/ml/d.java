package com.facebook.appevents.ml;

import java.io.File;

/** Minified ModelManager as the SDK's model-download lambdas (parked in the app) use it. */
public final class d {
    private d() {}

    /**
     * Minified ModelManager.TaskHandler: a = use case, c = rule URI, d_3 = version, f = rule file,
     * g = model, h = what runs once both are in place.
     */
    public static class b {
        public String a;
        public String c;
        public int d_3;
        public File f;
        public com.facebook.appevents.ml.b g;
        public Runnable h;
    }
}
