package com.google.firebase.components;

import java.util.Set;

/** Minified name of RestrictedComponentContainer: a = get, w = setOf, g = getProvider. */
public interface s extends c {
    <T> T a(Class<T> type);

    <T> Set<T> w(Class<T> type);

    <T> com.google.firebase.inject.b<T> g(Class<T> type);
}
