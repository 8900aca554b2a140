package com.google.firebase;

/** Minified name of FirebaseApp: holds the real one; d = getPersistenceKey, c = getInstance. */
public class d {
    public final FirebaseApp a;

    public d(FirebaseApp app) { this.a = app; }

    public String d() { return a.getPersistenceKey(); }

    /** getInstance(): the default app. */
    public static FirebaseApp c() { return FirebaseApp.getInstance(); }
}
