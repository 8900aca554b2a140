package com.google.firebase.crashlytics;

import android.os.Bundle;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for Crashlytics' analytics proxy (Crashlytics is not served here): a = the analytics
 * provider arrived, c = register a breadcrumb handler, b = an analytics event becomes a breadcrumb.
 */
public class AnalyticsDeferredProxy {
    public Provider<?> provider;
    public BreadcrumbHandler handler;

    public static void a(AnalyticsDeferredProxy proxy, Provider<?> provider) { proxy.provider = provider; }

    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) { proxy.handler = handler; }

    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
        if (proxy.handler != null) proxy.handler.handleBreadcrumb("$A$:" + name + " " + params);
    }
}
