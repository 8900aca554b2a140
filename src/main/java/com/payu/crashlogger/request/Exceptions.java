/*
 * Wraps a list of ExceptionValue entries, and equality and hashing pass straight to that list.
 */
package com.payu.crashlogger.request;

import java.util.List;

public final class Exceptions {

    public Exceptions(List<ExceptionValue> values) {
        this.values = values;
    }

    public String toString() {
        return "Exception(values=" + this.values + ')';
    }

    /**
     * List.hashCode mixes the element hashes in order, and ExceptionValue keeps Object's identity
     * hash.
     */
    public int hashCode() {
        return this.values.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Exceptions)) {
            return false;
        } else {
            Exceptions exceptions = (Exceptions)other;
            return ch.qos.logback.core.pattern.util.b.f(this.values, exceptions.values);
        }
    }

    public final List<ExceptionValue> values;
}
