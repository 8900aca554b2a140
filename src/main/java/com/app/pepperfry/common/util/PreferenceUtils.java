/*
 * Static access to one lazily created PfPreferences over the "pf_preferences" file, with many
 * alias names for the same reads and writes. Writes use apply, so they are visible in memory at
 * once and reach disk later. The signed-in user is kept as Gson JSON under one key. The user id,
 * the session token and the PfPreferences name fields are all read back by parsing that JSON again
 * on each call. Recent search terms are likewise stored as a JSON list of strings.
 */
package com.app.pepperfry.common.util;

import android.content.Context;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.user.login.UserModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The app's SharedPreferences: session headers, flags, counters and the signed-in user. */
public class PreferenceUtils {
    static final String PREFS_NAME = "pf_preferences";
    static final String KEY_USER = "user_model";
    static final String KEY_RECENT_SEARCHES = "recently_search_terms";
    /**
     * Created on first use by getInstance, which needs PfApplication.instance to be set by then.
     */
    private static PfPreferences prefs;

    /**
     * Synchronized so that two threads arriving first cannot build two wrappers.
     */
    public static synchronized PfPreferences getInstance() {
        if (prefs == null) {
            prefs = new PfPreferences(PfApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
        }
        return prefs;
    }

    public static PfPreferences getPrefs() { return getInstance(); }
    public static PfPreferences getPreferences() { return getInstance(); }
    public static PfPreferences preferences() { return getInstance(); }
    public static PfPreferences getAppPreferences() { return getInstance(); }
    public static PfPreferences getUserPreferences() { return getInstance(); }

    /**
     * Missing keys give null, 0, 0L or false, or the given default for getBoolean.
     */
    public static String getString(String key) { return getInstance().getString(key, null); }
    public static String getValue(String key) { return getString(key); }
    public static int getInt(String key) { return getInstance().getInt(key, 0); }
    public static long getLong(String key) { return getInstance().getLong(key, 0L); }
    public static boolean getBoolean(String key) { return getBoolean(key, false); }
    public static boolean getBoolean(String key, boolean defValue) { return getInstance().getBoolean(key, defValue); }

    public static void putString(String key, String value) { getInstance().edit().putString(key, value).apply(); }
    public static void saveString(String key, String value) { putString(key, value); }
    public static void save(String key, String value) { putString(key, value); }
    public static void save(String key, int value) { putInt(key, value); }
    public static void putInt(String key, int value) { getInstance().edit().putInt(key, value).apply(); }
    public static void saveInt(String key, int value) { putInt(key, value); }
    public static void putLong(String key, long value) { getInstance().edit().putLong(key, value).apply(); }
    public static void putBoolean(String key, boolean value) { getInstance().edit().putBoolean(key, value).apply(); }
    public static void putBooleanSharedPref(String key, boolean value) { putBoolean(key, value); }

    /** The signed-in user, or null when signed out. */
    public static UserModel getUser() {
        String json = getString(KEY_USER);
        // The JSON is parsed again on every call, so each call returns a new object. Edits to that
        // object are not stored until saveUser is called.
        return json == null ? null : new Gson().fromJson(json, UserModel.class);
    }
    public static UserModel getUserDetails() { return getUser(); }
    public static UserModel getCurrentUser() { return getUser(); }
    public static UserModel getLoggedInUser() { return getUser(); }
    public static UserModel getUserModel() { return getUser(); }

    public static void saveUser(UserModel user) {
        // Putting null removes the key in SharedPreferences, so saveUser(null) leaves getUser
        // returning null, just like clearUserData.
        putString(KEY_USER, user == null ? null : new Gson().toJson(user));
    }

    public static void clearUserData() {
        // Only the user entry is removed; the stored "fet-id" value stays.
        getInstance().edit().remove(KEY_USER).apply();
    }

    public static String getUserId() {
        UserModel user = getUser();
        return user == null ? null : user.getEntityId();
    }

    /** The session token of the signed-in user, null when signed out. */
    public static String getUserToken() {
        // Checks for a user first, so a token left behind after clearUserData is not returned.
        return getUser() == null ? null : getString("fet-id");
    }

    public static ArrayList<String> getRecentSearches() {
        String json = getString(KEY_RECENT_SEARCHES);
        ArrayList<String> list = json == null ? null
                : new Gson().<ArrayList<String>>fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
        // A missing key gives an empty list. Each call parses a fresh list, so adding to it
        // changes nothing stored.
        return list == null ? new ArrayList<>() : list;
    }
    public static ArrayList<String> getRecentSearchList() { return getRecentSearches(); }
}
