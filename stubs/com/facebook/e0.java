package com.facebook;

/** Minified progress-stream owner of the SDK's posted progress lambda: h = its batch-progress step. */
public final class e0 {
    public static final int h = 0;

    private e0() {}
}
