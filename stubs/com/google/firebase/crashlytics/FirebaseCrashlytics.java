package com.google.firebase.crashlytics;

/** Stand-in for the Firebase Crashlytics SDK, which no registry here serves: crash reports go to the log. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private FirebaseCrashlytics() {}
    public static FirebaseCrashlytics getInstance() { return INSTANCE; }
    public void recordException(Throwable t) { android.util.Log.w("Crashlytics", "recorded", t); }
    public void log(String message) { android.util.Log.i("Crashlytics", String.valueOf(message)); }
    public void setUserId(String id) {}
    public void setCustomKey(String key, String value) {}
    public void setCustomKey(String key, boolean value) {}
    public void setCustomKey(String key, int value) {}
    public void setCrashlyticsCollectionEnabled(boolean enabled) {}
}
