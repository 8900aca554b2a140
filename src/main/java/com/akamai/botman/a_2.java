package com.akamai.botman;

/** Lock class of the bot-detection SDK: callers synchronize on it around a sensor-data read. */
public final class a_2 {
    private a_2() {}
}
