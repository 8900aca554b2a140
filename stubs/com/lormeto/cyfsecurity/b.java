package com.lormeto.cyfsecurity;

/** Holder of the bot-detection monitor: a = the one monitor (sensor data via a.a()). */
public final class b {
    public static final com.akamai.botman.s a = new com.akamai.botman.s();

    private b() {}
}
