package com.google.firebase.remoteconfig;

/** Stand-in for Remote Config's throttled-fetch exception (Remote Config is not served here). */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
    public FirebaseRemoteConfigFetchThrottledException(String message) { super(message); }
}
