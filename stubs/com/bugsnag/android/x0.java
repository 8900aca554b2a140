package com.bugsnag.android;

/** The PayU crash logger's "sdk" model that R8 parked under this name: a = name, b = version. */
public class x0 {
    public String a;
    public String b;
}
