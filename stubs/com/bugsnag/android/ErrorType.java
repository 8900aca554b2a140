package com.bugsnag.android;

/** Stand-in for Bugsnag's ErrorType: each kind with its wire description. */
public enum ErrorType {
    UNKNOWN(""), ANDROID("android"), REACTNATIVEJS("reactnativejs"), C("c");

    private final String desc;

    ErrorType(String desc) { this.desc = desc; }

    public final String getDesc$bugsnag_android_core_release() { return desc; }
}
