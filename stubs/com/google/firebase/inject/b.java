package com.google.firebase.inject;

/** Minified name of com.google.firebase.inject.Provider. */
public interface b<T> {
    T get();
}
