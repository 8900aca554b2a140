/*
 * Groups one App, Device and Os into a single value whose equals, hashCode and toString are built
 * from those three parts.
 */
package com.payu.crashlogger.request;

public final class Contexts {

    public Contexts(App app, Device device, Os os) {
        this.app = app;
        this.device = device;
        this.os = os;
    }

    public String toString() {
        return "Contexts(app=" + this.app + ", device=" + this.device + ", os=" + this.os + ')';
    }

    public int hashCode() {
        int result = this.app.hashCode();
        // Device defines no hashCode of its own, so this adds Object's identity hash: two Contexts
        // holding different Device objects with the same contents hash differently.
        result = result * 31 + this.device.hashCode();
        result = result * 31 + this.os.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Contexts)) {
            return false;
        } else {
            Contexts contexts = (Contexts)other;
            if (!ch.qos.logback.core.pattern.util.b.f(this.app, contexts.app)) {
                return false;
            } else if (!ch.qos.logback.core.pattern.util.b.f(this.device, contexts.device)) {
                return false;
            } else {
                return ch.qos.logback.core.pattern.util.b.f(this.os, contexts.os);
            }
        }
    }

    public final App app;
    public final Device device;
    public final Os os;
}
