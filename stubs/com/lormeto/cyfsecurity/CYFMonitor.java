package com.lormeto.cyfsecurity;

/** Entry point of the bot-detection SDK: getSensorData() = the current sensor data for a request header. */
public final class CYFMonitor {
    private CYFMonitor() {}

    public static String getSensorData() {
        synchronized (b.class) {
            return b.a.a();
        }
    }
}
