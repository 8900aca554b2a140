/*
 * Value class for an app's build, identifier and version in error logs. equals, hashCode and
 * toString all cover the same three fields, so equal Apps hash alike.
 */
package com.payu.crashlogger.request;

/**
 * stores the below details for error logs -
 * 1. The build of the app
 * 2. The app Identifier
 * 3. The app version
 */

public final class App {

    public App(String app_build, String app_identifier, String app_version) {
        ch.qos.logback.core.pattern.util.b.m(app_build, "app_build");
        this.build = app_build;
        this.identifier = app_identifier;
        this.version = app_version;
    }

    /**
     * Combines the three field hashes with the usual multiplier of 31, in the same order that
     * equals compares them.
     */
    public int hashCode() {
        int result = this.build.hashCode();
        result = result * 31 + this.identifier.hashCode();
        result = result * 31 + this.version.hashCode();
        return result;
    }

    public String toString() {
        return "App(app_build=" + this.build + ", app_identifier=" + this.identifier + ", app_version=" + this.version + ')';
    }

    /**
     * Compares build, then identifier, then version, and returns false at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof App)) {
            return false;
        } else {
            App app = (App)other;
            if (!ch.qos.logback.core.pattern.util.b.f(this.build, app.build)) {
                return false;
            } else if (!ch.qos.logback.core.pattern.util.b.f(this.identifier, app.identifier)) {
                return false;
            } else {
                return ch.qos.logback.core.pattern.util.b.f(this.version, app.version);
            }
        }
    }

    public final String build;

    public final String identifier;

    public final String version;
}
