package com.payu.crashlogger.cache;

import android.content.Context;
import android.content.SharedPreferences;

import ch.qos.logback.core.pattern.util.b;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Provides a cache in shared preferences to store Crash/Error Logs.
 * The same instance will be returned every time from the Provider
 */

public final class LogCache {

    public static volatile LogCache instance;

    public static final Provider provider = new Provider();

    public SharedPreferences prefs;

    public SharedPreferences.Editor editor;


    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * read inside the lock stops two threads from each creating a cache. The Context of the first
     * call is the one that is kept.
     */
    public static final class Provider {

        public final LogCache getInstance(Context context) {
            LogCache logCache = instance;
            if (logCache != null)
                return logCache;

            synchronized (this) {
                logCache = instance;
                if (logCache == null) {

                    /**Returns a new LogCache object*/
                    instance = logCache = new LogCache(context);
                }
            }

            return logCache;
        }
    }


    public LogCache(Context context) {
        prefs = context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE);
        editor = prefs != null ? prefs.edit() : null;
        b.k(editor);
    }

    /**Given a JSON string, inserts the value under the key KEY_PAYU_LOGS */
    public final Boolean putLogs(String payuLogs) {
        // Returns the commit result, or null when no editor exists.
        SharedPreferences.Editor editor = this.editor;

        if (editor != null) {
            editor.putString("KEY_PAYU_LOGS", payuLogs);
        }

        SharedPreferences.Editor editor2 = this.editor;
        return editor2 != null ? editor2.commit() : null;
    }

    /**Returns the stored Logs and clears them*/
    public final JSONArray getLogs() throws JSONException {
        // Reading and clearing share one lock, so saveLogs cannot write in between and have its
        // logs wiped. Non-JSON content throws JSONException before the clear, so it stays stored.
        synchronized (this) {
            JSONArray logs = new JSONArray();
            String logStrings = prefs != null ? prefs.getString("KEY_PAYU_LOGS", "") : null;
            b.k(logStrings);
            boolean empty = logStrings.length() == 0 ? true : false;
            if (!empty)
                logs = new JSONArray(logStrings);
            putLogs("");
            return logs;
        }
    }

    /**Stores the logs sequentially*/
    public final void saveLogs(JSONArray jsonArray) {

        b.m(jsonArray, "jsonArray");
        // Overwrites the stored logs with the whole array; it does not append to them.
        synchronized (this) {
            /**Convert the jsonArray to string*/
            String payuLogs = jsonArray.toString();

            b.l(payuLogs, "jsonArray.toString()");

            /**Save the Logs*/
            putLogs(payuLogs);

        }
    }
}
