package com.webengage.sdk.android;

/** Stand-in for the WebEngage SDK, which no registry here serves: life-cycle registry (d = register), which keeps nothing. */
public final class x {
    private x() {}
    public static void d(Object callbacks) {}
}
