package com.payu.crashlogger;

/** An error raised by the crash logger itself; CrashHandler never reports these. */
public class CrashLoggerException extends RuntimeException {
    public CrashLoggerException(String message) {
        super(message);
    }
}
