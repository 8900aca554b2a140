package com.payu.crashlogger.request;

/**
 * Stores the mechanism details of an exception
 */
public final class Mechanism {
    public String type = "";
    public String module = "";
    public boolean handled = false;
    public String mechanism = "";
    /**
     * level stays null until it is set, while every other field has a default.
     */
    public Integer level = null;
    public boolean synthetic = false;
    public String description = "";

    /** The same model serves as a stack frame in CrashHandler. */
    public Boolean isInApp;
    public String method;
    public String methodName;
    public String absolutePath;
    public Integer lineNumber;
    public Boolean isNative;
    public String modulePackage;
}
