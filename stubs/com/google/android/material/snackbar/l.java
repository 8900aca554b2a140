package com.google.android.material.snackbar;

/** Minified name of the snackbar ContentViewCallback: a = animate content in, b = animate content out. */
public interface l extends ContentViewCallback {
    void a();

    void b();

    @Override default void animateContentIn(int delay, int duration) { a(); }

    @Override default void animateContentOut(int delay, int duration) { b(); }
}
