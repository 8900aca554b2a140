package com.google.firebase.components;

/** Minified name of ComponentFactory: c = create(container). */
public interface e {
    Object c(c container);
}
