/*
 * Builds two identifying strings: a user-agent made from the OS release, manufacturer, model and
 * default language, and a device id. The id is ANDROID_ID on API 26 and later; on older releases
 * it is a random UUID kept in private SharedPreferences under the key "ifv".
 */
package com.akamai.botman;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;
import java.util.UUID;

public final class DeviceInfo {

    //constructs the user agent string for the SDK
    public static String getUserAgent() {
        // The parenthesised part reads, for example, (Android; 13; <manufacturer>; <model>; en) on
        // an Android 13 device whose default language is English.
        return "Akamai BMPSDK/3.1.0" + " (" + "Android; " + android.os.Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + "; " + Build.MODEL + "; " + Locale.getDefault().getLanguage() + ")";
    }

    // Generates a unique device id if not already present
    public static String getDeviceId(Application application) {
        String deviceId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Nothing is stored on this path, so the secure setting is read again on each call.
            deviceId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            SharedPreferences sharedPreferences = application.getSharedPreferences("com.akamai.botman.preferences", Context.MODE_PRIVATE);
            deviceId = sharedPreferences.getString("ifv", "-1");
            if (deviceId == "-1") {
                deviceId = UUID.randomUUID().toString();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Storing the UUID lets later calls return the same id instead of generating a new
                // one; commit() writes synchronously before the method returns.
                edit.putString("ifv", deviceId);
                edit.commit();
            }
        }
        return deviceId;
    }
}
