package com.segment.analytics.internal;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Date;
import java.util.Map;

/** Minified name of com.segment.analytics.internal.Utils; each member hands on. */
public final class c {
    private c() {}
    public static boolean h(CharSequence s) { return Utils.isNullOrEmpty(s); }
    public static boolean i(Map<?, ?> map) { return Utils.isNullOrEmpty(map); }
    public static String l(Date date) { return Utils.toISO8601String(date); }
    public static SharedPreferences e(Context context, String tag) { return Utils.getSegmentSharedPreferences(context, tag); }
}
