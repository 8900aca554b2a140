package com.app.pepperfry.common.util;

/** Flags kept for the user. */
public final class UserPreferences {
    public static void addBooleanKey(String key, boolean value) {
        PreferenceUtils.putBoolean(key, value);
    }
}
