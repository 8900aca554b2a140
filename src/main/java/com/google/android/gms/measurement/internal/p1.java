/*
 * Declares a contract with one method, a, that takes no arguments and returns nothing.
 */
package com.google.android.gms.measurement.internal;

public interface p1 {
    void a();
}
