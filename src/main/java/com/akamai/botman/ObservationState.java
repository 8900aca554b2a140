package com.akamai.botman;

/** Shared flags of the bot-detection observers (touch and text watchers, sensor-data reset). */
public final class ObservationState {
    private ObservationState() {}

    /** The sensor value last sent; FlagResetTask clears active when the held value matches it. */
    public static String currentValue;
    public static boolean active;
    public static int touchFlag;
    public static int activityFlag;
    /** When set, observers publish a null event after each one so the data is sent at once. */
    public static boolean sendImmediately;
}
