package com.google.android.gms.tagmanager;

/** Stand-in for the Google Tag Manager SDK, which no registry here serves: a container with no values. */
public class Container {
    public String getString(String key) { return ""; }
    public boolean getBoolean(String key) { return false; }
    public long getLong(String key) { return 0L; }
    public String getContainerId() { return ""; }
}
