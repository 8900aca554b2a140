package com.google.android.play.core.internal;

/** The PayU crash logger's "user" model that R8 parked under this name: a = user id. */
public class a_2 {
    public String a;
}
