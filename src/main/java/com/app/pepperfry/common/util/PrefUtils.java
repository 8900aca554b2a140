package com.app.pepperfry.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.pepperfry.application.PfApplication;
import com.google.gson.Gson;

import java.util.Map;
import java.util.UUID;

/**
 * {@link PreferenceUtils} for the network and config code, plus the server-sent settings, which
 * live in their own file (getPrefs) so a config refresh can clear them alone.
 */
public final class PrefUtils extends PreferenceUtils {
    private static final String SETTINGS_NAME = "pf_settings";

    public static PfPreferences getPrefs() {
        return new PfPreferences(PfApplication.instance.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE));
    }

    /** Stores each setting as text; a non-map value is stored whole as JSON under "settings". */
    public static void saveSettings(Object settings) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (settings instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) settings).entrySet()) {
                Object value = entry.getValue();
                editor.putString(String.valueOf(entry.getKey()), value instanceof String ? (String) value : new Gson().toJson(value));
            }
        } else {
            editor.putString("settings", new Gson().toJson(settings));
        }
        editor.apply();
    }

    /** The stored text, or "" for a missing key: the network code sends these as headers, which can't be null. */
    public static String getString(String key) {
        String value = PreferenceUtils.getString(key);
        return value == null ? "" : value;
    }

    /** A random id made once per install. */
    public static synchronized String getDeviceId() {
        String id = PreferenceUtils.getString("device_id");
        if (id == null) {
            id = UUID.randomUUID().toString();
            putString("device_id", id);
        }
        return id;
    }
}
