package com.payu.crashlogger.request;

/**
 * To keep track of the active session
 */
public final class Session {
    public String environment = "";
    public long timestamp = 0L;
    /**
     * status starts at -1 and timestamp at 0 until they are set.
     */
    public int status = -1;
    public boolean abnormal = false;
    public boolean crashed = false;
    public boolean handled = false;
    public String userId = "";

    /** The same model serves as a thread entry in CrashHandler. */
    public String name;
    public Integer priority;
    public Long id;
    public Boolean daemon;
    public String state;
    public Boolean current;
}
