package com.google.android.datatransport.runtime.logging;

import android.util.Log;

/** Minified name of datatransport Logging: e = debug, a = debug with tag, c = error. */
public final class a_2 {
    private a_2() {}

    public static void e(String format, Object arg) { Log.d("TransportRuntime", String.format(format, arg)); }

    public static void a(String tag, String format, Object arg) { Log.d("TransportRuntime." + tag, String.format(format, arg)); }

    public static void c(String tag, String message, Throwable t) { Log.e("TransportRuntime." + tag, message, t); }
}
