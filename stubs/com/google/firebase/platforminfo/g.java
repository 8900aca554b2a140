package com.google.firebase.platforminfo;

/** Minified name of LibraryVersionComponent; a_2 = VersionExtractor (b = the version read from a context). */
public final class g {
    private g() {}

    public interface a_2<T> {
        String b(T context);
    }
}
