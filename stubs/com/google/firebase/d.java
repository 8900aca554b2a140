package com.google.firebase;

/** Minified name of FirebaseApp: holds the real one; d = getPersistenceKey. */
public class d {
    public final FirebaseApp a;

    public d(FirebaseApp app) { this.a = app; }

    public String d() { return a.getPersistenceKey(); }
}
