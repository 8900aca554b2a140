package com.xiaomi.channel.commonutils.logger;

/** Stand-in for the Xiaomi push SDK's static log: c(msg) = log at info level, to the delegate when one is set. */
public final class b {
    private b() {}

    public static void c(String message) {
        PushLogger delegate = LogManager.delegate;
        if (delegate != null) delegate.log(message);
        else android.util.Log.i("XiaomiPush", message);
    }
}
