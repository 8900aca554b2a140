/*
 * Runs when an uncaught exception reaches it. It first waits on an external flag, then copies the
 * buffered analytics events out of SharedPreferences into a private file with the same name as the
 * preferences. It then removes the buffer key and finally passes the crash on to the handler it
 * wraps. Any failure during the copy is only logged, so delegation still happens.
 */
package com.payu.payuanalytics.analytics.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ch.qos.logback.core.pattern.util.b;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.Thread.UncaughtExceptionHandler;

public final class AnalyticsCrashHandler implements UncaughtExceptionHandler {
    public final AnalyticsDataManager store;
    public final UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        AnalyticsDataManager analyticsDataManager = this.store;
        UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        b.m(analyticsDataManager, "this$0");
        // Busy-waits until the flag is cleared before flushing the buffered events
        while (com.facebook.drawee.backends.pipeline.b.f_3) {
        }
        // This is declared outside the try so that the finally block can close the stream
        // whichever step fails.
        FileOutputStream openFileOutput = null;
        try {
            // Mode 0 is Context.MODE_PRIVATE, so the file is created or truncated here, before the
            // buffer is even checked.
            openFileOutput = AppContextHolder.getAppContext().openFileOutput(analyticsDataManager.preferencesName, 0);
            SharedPreferences sharedPreferences = AppContextHolder.getAppContext().getSharedPreferences(analyticsDataManager.preferencesName, Context.MODE_PRIVATE);
            b.l(sharedPreferences, "application.getSharedPre\u2026ame,Context.MODE_PRIVATE)");
            String key = analyticsDataManager.bufferKey;
            b.m(key, "key");
            // A missing key yields the empty default. With nothing buffered, the copy is skipped
            // and only the file open and close happen.
            String stored = sharedPreferences.getString(key, "");
            b.k(stored);
            if (stored.length() > 0) {
                org.json.JSONArray jsonArray = new org.json.JSONArray();
                SharedPreferences sharedPreferences2 = AppContextHolder.getAppContext().getSharedPreferences(analyticsDataManager.preferencesName, Context.MODE_PRIVATE);
                b.l(sharedPreferences2, "application.getSharedPre\u2026ame,Context.MODE_PRIVATE)");
                String key2 = analyticsDataManager.bufferKey;
                b.m(key2, "key");
                String storedJson = sharedPreferences2.getString(key2, "");
                b.k(storedJson);
                // The stored value must be JSON array text. Anything else throws JSONException,
                // which the generic catch logs, and the buffer key stays in place.
                org.json.JSONArray storedArray = new org.json.JSONArray(storedJson);
                int length = storedArray.length();
                // This copies each element in order, appending at the current length. An element
                // that is not a JSON object makes getJSONObject throw, which abandons the flush
                // with nothing removed.
                for (int i = 0; i < length; i++) {
                    org.json.JSONObject item = storedArray.getJSONObject(i);
                    jsonArray.put(jsonArray.length(), item);
                }
                if (openFileOutput != null) {
                    String json = jsonArray.toString();
                    b.l(json, "jsonArray.toString()");
                    // The array is written as UTF-8 text in one call. Example: two buffered events
                    // become a two-element array written as [{...},{...}].
                    byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
                    b.l(bytes, "this as java.lang.String).getBytes(charset)");
                    openFileOutput.write(bytes);
                }
                SharedPreferences sharedPreferences3 = AppContextHolder.getAppContext().getSharedPreferences(analyticsDataManager.preferencesName, Context.MODE_PRIVATE);
                b.l(sharedPreferences3, "application.getSharedPre\u2026ame,Context.MODE_PRIVATE)");
                String key3 = analyticsDataManager.bufferKey;
                try {
                    // The key is removed only after the write has succeeded, because an
                    // IOException from write jumps straight to the catch below and keeps the
                    // events stored. apply writes this removal to disk asynchronously.
                    SharedPreferences.Editor edit = sharedPreferences3.edit();
                    if (edit != null) {
                        edit.remove(key3);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (openFileOutput != null) {
                openFileOutput.close();
            }
        } catch (IOException e2) {
            // Failures are only logged under logTag, so a broken flush never stops the crash from
            // reaching the wrapped handler.
            Log.d(analyticsDataManager.logTag, String.valueOf(e2.getMessage()));
        } catch (Exception e3) {
            Log.d(analyticsDataManager.logTag, String.valueOf(e3.getMessage()));
        } finally {
            if (openFileOutput != null) {
                try {
                    openFileOutput.close();
                } catch (IOException e4) {
                    Log.d(analyticsDataManager.logTag, String.valueOf(e4.getMessage()));
                }
            }
        }
        // Delegating afterwards keeps whatever the wrapped handler does with the crash. When it is
        // null, this method simply returns after the flush.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, exception);
        }
    }

    /**
     * Both fields are fixed at construction. defaultHandler may be null, which uncaughtException
     * checks before delegating.
     */
    public AnalyticsCrashHandler(AnalyticsDataManager analyticsDataManager, UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.store = analyticsDataManager;
        this.defaultHandler = uncaughtExceptionHandler;
    }
}
