package com.bugsnag.android;

/** Stand-in for Bugsnag's Logger (Bugsnag is not served here): every level defaults to doing nothing. */
public interface Logger {
    default void e(String msg) {}
    default void e(String msg, Throwable throwable) {}
    default void w(String msg) {}
    default void w(String msg, Throwable throwable) {}
    default void i(String msg) {}
    default void i(String msg, Throwable throwable) {}
    default void d(String msg) {}
    default void d(String msg, Throwable throwable) {}
}
