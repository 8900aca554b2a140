/*
 * Value class for the operating system context. build comes from Build.FINGERPRINT, name is always
 * "Android", and the caller supplies the kernel version and OS version; the four fields drive
 * equals, hashCode and toString.
 */
package com.payu.crashlogger.request;

import android.os.Build;

public final class Os {

    /**
     * build is not a parameter, so every Os created on one device carries the same fingerprint;
     * only kernelVersion and version differ between instances.
     */
    public Os(String kernelVersion,  String version) {
        String build = Build.FINGERPRINT;
        ch.qos.logback.core.pattern.util.b.m(build, "build");
        ch.qos.logback.core.pattern.util.b.m(version, "version");
        this.build = build;
        this.kernel_version = kernelVersion;
        this.name = "Android";
        this.version = version;
    }

    public String toString() {
        return "Os(build=" + this.build + ", kernel_version=" + this.kernel_version + ", name=" + this.name + ", version=" + this.version + ')';
    }

    public int hashCode() {
        int result = this.build.hashCode();
        // The constructor accepts a null kernelVersion, which hashes as 0 here.
        result = result * 31 + (this.kernel_version == null ? 0 : this.kernel_version.hashCode());
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.version.hashCode();
        return result;
    }

    /**
     * Compares build, kernel_version, name and version in that order, and stops at the first
     * mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Os)) {
            return false;
        } else {
            Os os = (Os)other;
            if (!ch.qos.logback.core.pattern.util.b.f(this.build, os.build)) {
                return false;
            } else if (!ch.qos.logback.core.pattern.util.b.f(this.kernel_version, os.kernel_version)) {
                return false;
            } else if (!ch.qos.logback.core.pattern.util.b.f(this.name, os.name)) {
                return false;
            } else {
                return ch.qos.logback.core.pattern.util.b.f(this.version, os.version);
            }
        }
    }

    public final String build;
    public final String kernel_version;
    public final String name;
    public final String version;
}
