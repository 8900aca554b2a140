package com.payu.crashlogger.request;

import com.xiaomi.mipush.sdk.a0;

/**
 * Stores the details of the Exception like -
 * Types | Module | Exception Value | Stack Trace | ThreadID
 */

public final class ExceptionValue {
    public String type = "";
    public String value = "";
    public String module = "";
    /**
     * threadId and stacktrace stay null until set; the strings default to empty.
     */
    public Long threadId = null;
    public a0 stacktrace = null;
}
