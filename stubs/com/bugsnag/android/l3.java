package com.bugsnag.android;

/** Stand-in for the Bugsnag SDK (com.bugsnag:bugsnag-android), which no registry here serves: a user (minified name l3). */
public class l3 {
    public final String id, email, name;
    public l3(String id, String email, String name) { this.id = id; this.email = email; this.name = name; }
}
