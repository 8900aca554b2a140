package com.google.firebase.crashlytics.internal.breadcrumbs;

/** Stand-in for Crashlytics' breadcrumb handler (Crashlytics is not served here). */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
