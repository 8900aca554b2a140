package com.akamai.botman;

/** The bot-detection monitor: a() gives the current sensor data ("" until it has been built). */
public final class s {
    public final String a() {
        String data = SensorDataCache.instance.sensorData;
        return data == null ? "" : data;
    }
}
