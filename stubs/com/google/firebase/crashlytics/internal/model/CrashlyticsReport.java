package com.google.firebase.crashlytics.internal.model;

/**
 * Stand-in for Crashlytics' report model (Crashlytics is kept locally, see FirebaseCrashlytics):
 * a report is its JSON text.
 */
public abstract class CrashlyticsReport {
    /** The report as JSON. */
    public abstract String toJson();
}
