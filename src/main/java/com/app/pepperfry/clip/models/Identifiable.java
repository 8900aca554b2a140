package com.app.pepperfry.clip.models;

/** Defines hash keys by which objects are compared. */
public interface Identifiable {

    /** @return The key with which to compare the object */
    int getKeyHash();

    /** A secondary key, for comparing a second attribute of the object with another object. */
    int getSecondaryKeyHash();
}
