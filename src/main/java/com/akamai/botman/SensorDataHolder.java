package com.akamai.botman;

/** Holds one sensor-data value for FlagResetTask. */
public final class SensorDataHolder {
    public String value;

    public SensorDataHolder(String value) { this.value = value; }
}
