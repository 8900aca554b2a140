package com.xiaomi.channel.commonutils.logger;

/** Stand-in for the Xiaomi push SDK's logger interface (the SDK is not served here). */
public interface PushLogger {
    void log(String message);

    void log(String message, Throwable t);

    void setTag(String tag);
}
