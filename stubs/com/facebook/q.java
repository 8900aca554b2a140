package com.facebook;

import android.content.Context;
import java.util.concurrent.Executor;

/** Minified name of com.facebook.FacebookSdk: a = INSTANCE; each member hands on; n/s/o_2 = SDK flags. */
public final class q {
    public static final q a = new q();
    public static volatile boolean n;
    public static volatile boolean s;
    public static volatile boolean o_2;
    private q() {}
    public static String b() { return FacebookSdk.getApplicationId(); }
    public static boolean c() { return FacebookSdk.getAutoLogAppEventsEnabled(); }
    public static Context a() { return FacebookSdk.getApplicationContext(); }
    public static Executor e() { return FacebookSdk.getExecutor(); }
    public static boolean h(Context context) { return FacebookSdk.getLimitEventAndDataUsage(context); }
}
