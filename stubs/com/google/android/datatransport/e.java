package com.google.android.datatransport;

/** Minified name of datatransport Transformer. */
public interface e<T, U> extends Transformer<T, U> {
}
