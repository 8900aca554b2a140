package com.bugsnag.android;

/** Minified Bugsnag Logger (stand-in): a/e/g/h = message levels, c/d/f = levels with a throwable; all default to nothing. */
public interface y1 {
    default void a(String msg) {}
    default void e(String msg) {}
    default void g(String msg) {}
    default void h(String msg) {}
    default void c(String msg, Throwable throwable) {}
    default void d(String msg, Throwable throwable) {}
    default void f(String msg, Throwable throwable) {}
}
