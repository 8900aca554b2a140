package com.xiaomi.channel.commonutils.logger;

/** Stand-in for the Xiaomi push SDK's log manager: delegate receives every message. */
public final class LogManager {
    public static volatile PushLogger delegate;

    private LogManager() {}
}
