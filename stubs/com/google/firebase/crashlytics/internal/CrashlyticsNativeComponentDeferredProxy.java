package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.b;

/** Stand-in for Crashlytics' native-component proxy: a = the native component provider arrived (kept). */
public class CrashlyticsNativeComponentDeferredProxy {
    public b<?> provider;

    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, b<?> provider) { proxy.provider = provider; }
}
