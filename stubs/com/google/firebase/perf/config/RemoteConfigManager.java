package com.google.firebase.perf.config;

/** Stand-in for Firebase Performance's remote-config reader: a = the fetch result, b = the fetch error (kept). */
public class RemoteConfigManager {
    public Boolean lastResult;
    public Exception lastError;

    public static void a(RemoteConfigManager manager, Boolean result) { manager.lastResult = result; }

    public static void b(RemoteConfigManager manager, Exception error) { manager.lastError = error; }
}
