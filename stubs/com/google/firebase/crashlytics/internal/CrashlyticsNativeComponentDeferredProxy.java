package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/** Stand-in for Crashlytics' native-component proxy: a = the native component provider arrived (kept). */
public class CrashlyticsNativeComponentDeferredProxy {
    public Provider<?> provider;

    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) { proxy.provider = provider; }
}
